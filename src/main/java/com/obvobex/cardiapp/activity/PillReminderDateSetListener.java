package com.obvobex.cardiapp.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class PillReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
	final PillReminderActivity activity;
	
	PillReminderDateSetListener(PillReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Ensures that the set date was legitimately selected by the user
		if (view.isShown()) {
			// The time of day comes from now: picking 5 March at 14:05:42 gives 5 March 14:05:42.
			// monthOfYear is zero-based, so January is 0.
			DateFormat dateFormat = SimpleDateFormat.getDateInstance();
			Calendar calendar = Calendar.getInstance();
			// Sets the year, month, and day in the calendar object from the user selection
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			// Format the date
			activity.setEndDateText = dateFormat.format(calendar.getTime());
			// Get the specified date in milliseconds
			activity.endDate = calendar.getTimeInMillis();
			// Set the date on the button
			activity.setEndDateButton.setText(dateFormat.format(calendar.getTime()));
		}

	}
}
