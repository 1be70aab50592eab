/*
 * While the picker is shown, writes the picked hour and minute into the visit edit screen's shared
 * selectedCalendar and shows the formatted time in setTime and on the time button.
 */
package com.obvobex.cardiapp.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class UpdateVisitTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final UpdateVisitReminderActivity activity;

    UpdateVisitTimeSetListener(UpdateVisitReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        if (timePicker.isShown()) {
            DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
            // The seconds, milliseconds and date stay as the calendar already holds them, and no
            // roll to the next day is made.
            activity.selectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
            activity.selectedCalendar.set(Calendar.MINUTE, minute);
            activity.setTime = dateFormat.format(activity.selectedCalendar.getTime());
            activity.setTimeButton.setText(dateFormat.format(activity.selectedCalendar.getTime()));
        }

    }

}
