package com.obvobex.cardiapp.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class PillReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final PillReminderActivity activity;
	
	PillReminderTimeSetListener(PillReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Ensures that the set time was legitimately selected by the user
		if (view.isShown()) {
			// The date comes from now: picking 08:30 at 14:05:42.123 gives tomorrow at 08:30:00.000,
			// the next time of day that it names. The text uses the default locale's time format.
			DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
			Calendar calendar = Calendar.getInstance();
			// Set the hour and minute from the view
			calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			if (calendar.before(Calendar.getInstance()))
				calendar.add(Calendar.DATE, 1);

			// Format the time
			activity.setTimeText = dateFormat.format(calendar.getTime());
			// Get the specified time in milliseconds
			activity.reminderTime = calendar.getTimeInMillis();
			// Set the time on the button
			activity.setTimeButton.setText(dateFormat.format(calendar.getTime()));
		}
	}
}
