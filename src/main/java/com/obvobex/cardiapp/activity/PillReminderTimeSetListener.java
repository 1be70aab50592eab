package com.obvobex.cardiapp.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class PillReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final PillReminderActivity activity;
	
	PillReminderTimeSetListener(PillReminderActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// Ensures that the set time was legitimately selected by the user
		if (view.isShown()) {
			// The date and seconds come from now: picking 08:30 at 14:05:42.123 gives today at
			// 08:30:42.123, which can be earlier than now. The text uses the default locale's time
			// format.
			DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
			Calendar calendar = Calendar.getInstance();
			// Set the hour and minute from the view
			calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calendar.set(Calendar.MINUTE, minute);

			// Format the time
			activity.setTimeText = dateFormat.format(calendar.getTime());
			// Get the specified time in milliseconds
			activity.reminderTime = calendar.getTimeInMillis();
			// Set the time on the button
			activity.setTimeButton.setText(dateFormat.format(calendar.getTime()));
		}
	}
}
