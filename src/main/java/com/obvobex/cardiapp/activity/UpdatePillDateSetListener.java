/*
 * Records the end date picked on the pill reminder edit screen as display text, as milliseconds
 * and on the end-date button.
 */
package com.obvobex.cardiapp.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class UpdatePillDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UpdatePillReminderActivity activity;

    UpdatePillDateSetListener(UpdatePillReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The update happens only while the picker is on screen.
        if (datePicker.isShown()) {
            DateFormat dateFormat = SimpleDateFormat.getDateInstance();
            // Starts from now, so the stored end time keeps the hour, minute and second of the
            // moment of picking; the picker's zero-based month fits Calendar.MONTH directly.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            activity.endDateText = dateFormat.format(calendar.getTime());
            activity.endTime = calendar.getTimeInMillis();
            activity.setEndDateButton.setText(dateFormat.format(calendar.getTime()));
        }

    }

}
