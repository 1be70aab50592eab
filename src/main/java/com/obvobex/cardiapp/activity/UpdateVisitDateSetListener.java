/*
 * Writes the picked year, month and day into the visit edit screen's shared selectedCalendar and
 * shows the locale-formatted date in setDate and on the date button.
 */
package com.obvobex.cardiapp.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class UpdateVisitDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UpdateVisitReminderActivity activity;

    UpdateVisitDateSetListener(UpdateVisitReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        DateFormat dateFormat = SimpleDateFormat.getDateInstance();
        // Only the date fields change, so a time already set in the same calendar is kept; the
        // picker's zero-based month fits Calendar.MONTH directly.
        activity.selectedCalendar.set(Calendar.YEAR, year);
        activity.selectedCalendar.set(Calendar.MONTH, month);
        activity.selectedCalendar.set(Calendar.DAY_OF_MONTH, day);
        activity.setDate = dateFormat.format(activity.selectedCalendar.getTime());
        activity.setDateButton.setText(dateFormat.format(activity.selectedCalendar.getTime()));
    }

}
