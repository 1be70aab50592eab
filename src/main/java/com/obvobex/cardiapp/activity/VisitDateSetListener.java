/*
 * Writes the picked year, month and day into the new-visit screen's selectedCalendar, keeping any
 * time already set there, and shows the locale-formatted date in setDate and on the date button.
 */
package com.obvobex.cardiapp.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class VisitDateSetListener implements DatePickerDialog.OnDateSetListener {

    final VisitReminderActivity activity;

    VisitDateSetListener(VisitReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        DateFormat dateFormat = SimpleDateFormat.getDateInstance();
        // The picker's month is zero-based, as Calendar.MONTH is, so it is stored without
        // adjustment.
        activity.selectedCalendar.set(Calendar.YEAR, year);
        activity.selectedCalendar.set(Calendar.MONTH, month);
        activity.selectedCalendar.set(Calendar.DAY_OF_MONTH, day);
        activity.setDate = dateFormat.format(activity.selectedCalendar.getTime());
        activity.setDateButton.setText(dateFormat.format(activity.selectedCalendar.getTime()));
    }

}
