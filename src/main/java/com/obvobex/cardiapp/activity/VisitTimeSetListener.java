/*
 * While the picker is shown, writes the picked hour and minute into the new-visit screen's
 * selectedCalendar and shows a shortened time in setTime and on the time button.
 */
package com.obvobex.cardiapp.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class VisitTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final VisitReminderActivity activity;

    VisitTimeSetListener(VisitReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        if (timePicker.isShown()) {
            DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
            activity.selectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
            activity.selectedCalendar.set(Calendar.MINUTE, minute);
            String timeString = dateFormat.format(activity.selectedCalendar.getTime());
            // Keeps only the first two colon-separated parts, so "14:30:00" becomes "14:30"; a
            // format with no colon would throw ArrayIndexOutOfBoundsException.
            String[] timeStringArray = timeString.split(":");
            timeString = "";
            timeString += timeStringArray[0] + ":" + timeStringArray[1];
            activity.setTime = timeString;
            activity.setTimeButton.setText(timeString);
        }

    }

}
