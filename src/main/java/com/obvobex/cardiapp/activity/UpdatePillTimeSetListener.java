/*
 * Records the time picked on the pill reminder edit screen as locale-formatted text, as the start
 * time in milliseconds and on the time button.
 */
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
        // The update happens only while the picker is on screen.
        if (timePicker.isShown()) {
            DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
            // Starts from now, at whole minutes, and takes the next time of day that it names.
            // Picking 08:30 at 14:12:45 gives tomorrow 08:30:00.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (calendar.before(Calendar.getInstance()))
                calendar.add(Calendar.DATE, 1);
            activity.timeText = dateFormat.format(calendar.getTime());
            // startTime carries the date as well, so after any roll to the next day it is a full
            // future timestamp, not just a time of day.
            activity.startTime = calendar.getTimeInMillis();
            activity.setTimeButton.setText(dateFormat.format(calendar.getTime()));
        }

    }

}
