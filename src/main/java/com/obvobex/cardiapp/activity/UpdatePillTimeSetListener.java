package com.obvobex.cardiapp.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class UpdatePillTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final UpdatePillReminderActivity activity;

    UpdatePillTimeSetListener(UpdatePillReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Ignores callbacks that arrive while the picker is not on screen.
        if (timePicker.isShown()) {
            DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
            // Starts from now, so the date stays today and seconds stay current. Picking 08:30 at
            // 14:12:45 gives today 08:30:45, which may already be past.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            activity.timeText = dateFormat.format(calendar.getTime());
            activity.startTime = calendar.getTimeInMillis();
            activity.setTimeButton.setText(dateFormat.format(calendar.getTime()));
        }

    }

}
