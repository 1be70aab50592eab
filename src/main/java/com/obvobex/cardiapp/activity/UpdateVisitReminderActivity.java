package com.obvobex.cardiapp.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.database.VisitReminderDatabaseHelper;
import com.obvobex.cardiapp.util.VisitReminder;
import com.obvobex.cardiapp.util.VisitReminderNotificationMessage;

import java.util.Calendar;

/**
 * Edits an existing visit reminder passed in through intent extras, saves it, then re-registers
 * its alarms under the same request codes.
 */
public class UpdateVisitReminderActivity extends AppCompatActivity
     {

	/**
	 * These are filled by the build methods just before each alarm is set, and hold only the most
	 * recently built PendingIntent.
	 */
	private PendingIntent shortReminderIntent;
	private PendingIntent longReminderIntent;

	private EditText doctorNameEditText;

	Button setDateButton;
	Button setTimeButton;

	String setDate;
	String setTime;
	String remindsBefore;

	// Initialize the calendar and date and time variables
	private Calendar calendar = Calendar.getInstance();
	/**
	 * These are captured once when the activity is constructed, so both pickers open at that
	 * moment, not at the last pick. month is zero-based, as DatePickerDialog expects.
	 */
	private int year = calendar.get(Calendar.YEAR);
	private int month = calendar.get(Calendar.MONTH);
	private int day = calendar.get(Calendar.DAY_OF_MONTH);
	private int hour = calendar.get(Calendar.HOUR_OF_DAY);
	private int minute = calendar.get(Calendar.MINUTE);

	// Initialize the reminder identifier
	private int reminderId;

	// Initialize a calendar object used to hold the specified date and time selected by the user
	Calendar selectedCalendar = Calendar.getInstance();

	// Builds the primary reminder intent,
	// using the reminder ID as request code
	private void buildReminderIntent(VisitReminder reminder) {
		// Initialize an intent
		Intent intent = new Intent(getApplicationContext(), VisitReminderNotificationMessage.class);
		// PendingIntent matching ignores extras, so the request code is what separates one
		// reminder's alarm from another's. FLAG_UPDATE_CURRENT puts these new extras onto an
		// existing match.
		intent.putExtra("Id", reminder.getId());
		intent.putExtra("Doctor Name", reminder.getDoctorName());
		intent.putExtra("Date", reminder.getSetDate());
		intent.putExtra("Time", reminder.getSetTime());
		
		// Begin defining the reminder intent
		shortReminderIntent = PendingIntent.getBroadcast(getApplicationContext(), reminder.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	// Builds the offset reminder intent,
	// assigns a distinct ID derived from the reminder ID
	private void buildOffsetReminderIntent(VisitReminder reminder) {
		// Initialize an intent
		Intent intent = new Intent(getApplicationContext(), VisitReminderNotificationMessage.class);
		// Assign a distinct ID to the intent
		intent.putExtra("Id", reminder.getId() * Integer.MAX_VALUE);
		intent.putExtra("Doctor Name", reminder.getDoctorName());
		intent.putExtra("Date", reminder.getSetDate());
		intent.putExtra("Time", reminder.getSetTime());
		// Begin defining the reminder intent
		longReminderIntent = PendingIntent.getBroadcast(getApplicationContext(), reminder.getId() * Integer.MAX_VALUE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	// Schedules the user selected reminder
	private void scheduleReminder(VisitReminder reminder) {
		// Initialize the alarm manager object to determine the time to set the reminder
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		// Schedules the two hour reminder for user selected date and time
		if (reminder.getRemindsBeforeTime().equals("2 Hours")) {
			// Sets a reminder for the specified date and time minus 2 hours
			buildReminderIntent(reminder);
			// Only the three exact strings tested here schedule anything, and
			// getRemindsBeforeTime() must be non-null. 2 hours is 1000 * 60 * 60 * 2 = 7,200,000
			// ms. Setting an alarm with an equal PendingIntent replaces the one already scheduled.
			alarmManager.set(AlarmManager.RTC_WAKEUP, ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 2)), shortReminderIntent);
		}
		// Schedules the 24 hour reminder for user selected date and time
		else if (reminder.getRemindsBeforeTime().equals("24 Hours")) {
			// Sets a reminder for the specified date and time minus 24 hours
			buildReminderIntent(reminder);
			// 24 hours is 86,400,000 ms, which is still within int range. An alarm time already in
			// the past is delivered at once.
			alarmManager.set(AlarmManager.RTC_WAKEUP, ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 24)), shortReminderIntent);
		}
		// Schedules the two reminders for user selected date and time
		else if (reminder.getRemindsBeforeTime().equals("Both 2 and 24 Hours")) {
			// Both builders must run before the set calls, which read the fields they assign. The
			// offset request code is id * Integer.MAX_VALUE in int arithmetic and wraps: id 1
			// gives 2147483647, id 2 gives -2, id 3 gives 2147483645.
			buildReminderIntent(reminder);
			buildOffsetReminderIntent(reminder);

			// Initialize a second alarm manager for the offset reminder
			AlarmManager alarmManager24Hours = (AlarmManager) getSystemService(ALARM_SERVICE);
			// Set a reminder for the specified date and time minus 24 hours
			long offsetTime24 = ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 24));

			// Schedule the second reminder, in this case 2 hours
			alarmManager24Hours.set(AlarmManager.RTC_WAKEUP, ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 2)), longReminderIntent);
			// Schedule the first reminder, in this case 24 hours
			alarmManager.set(AlarmManager.RTC_WAKEUP, (offsetTime24), shortReminderIntent);
		}
	}

	/**
	 * Reads the reminder back from the database, so it must run after the update is written.
	 * Scheduling uses the stored values, not the form fields.
	 */
	public void rescheduleReminder() {
		// Initializes the reminder repository
		VisitReminderDatabaseHelper reminderRepository = new VisitReminderDatabaseHelper(this);
		VisitReminder newReminder = reminderRepository.getVisitReminder(reminderId);

		// A single remind before option sets no offset alarm, so the one an earlier "Both 2 and 24
		// Hours" choice set is cancelled first; that choice sets it again below.
		buildOffsetReminderIntent(newReminder);
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(longReminderIntent);

		// Schedules the reminder according to its remind before option
		scheduleReminder(newReminder);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_visit_reminder_actvity);
		setDateButton = (Button) findViewById(R.id.setDateButton);
		setTimeButton = (Button) findViewById(R.id.setTimeButton);
		doctorNameEditText = (EditText) findViewById(R.id.doctorNameEditText);
		// The spinner used to display the remind before options to the user
		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		// Creates the array of spinner options for the remind before time
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.remind_before_array, android.R.layout.simple_spinner_item);
		// Show the dropdown of the remind before options from the array
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new UpdateVisitSpinnerListener(this));

		// Set the fields to display the specified reminder details
		Intent intent = getIntent();
		String doctorName = intent.getStringExtra("Doctor Name");
		// These keys differ from the "Date" and "Time" extras put on the notification intents.
		setDate = intent.getStringExtra("Set Date");
		setTime = intent.getStringExtra("Set Time");
		remindsBefore = intent.getStringExtra("Reminds Before");
		// This is -1 when the extra is missing; the update and the lookup then use that id.
		reminderId = intent.getIntExtra("Reminder Id", -1);
		selectedCalendar.setTimeInMillis(new VisitReminderDatabaseHelper(this).getVisitReminder(reminderId).getTimeInMilliseconds());
		spinner.setSelection(adapter.getPosition(remindsBefore));
		doctorNameEditText.setText(doctorName);
		setDateButton.setText(setDate);
		setTimeButton.setText(setTime);
	}

	public void setDateClick(View view) {
		// Show the date picker dialog
		DatePickerDialog dialog = new DatePickerDialog(this,
				new UpdateVisitDateSetListener(this), year, month, day);
		dialog.show();
	}

	/**
	 * true selects the 24-hour clock.
	 */
	public void setTimeClick(View view) {
		// Show the time picker dialog
		TimePickerDialog dialog = new TimePickerDialog(this,
				new UpdateVisitTimeSetListener(this), hour, minute, true);
		dialog.show();
	}

	/**
	 * selectedCalendar starts at the stored visit time. Unless the picker listeners change it, that
	 * time is what gets stored again.
	 */
	public void updateButtonClick(View view) {
		// Convert the specified date and time to milliseconds
		long timeInMilliseconds = selectedCalendar.getTimeInMillis();

		// Create a new instance of the Visit Reminder
		VisitReminder newReminder = new VisitReminder(
				doctorNameEditText.getText().toString(), 
				setDate, 
				setTime, 
				timeInMilliseconds,
				remindsBefore);

		// Assign the identifier of the reminder being updated
		newReminder.setId(reminderId);

		// Update the reminder in the underlying database
		VisitReminderDatabaseHelper databaseHelper = new VisitReminderDatabaseHelper(this);
		// This must come before rescheduleReminder, which reads this row back.
		databaseHelper.updateVisitReminder(newReminder);

		// Reschedules the updated reminder so the user gets notified
		rescheduleReminder();

		// Show a short message letting the user know they successfully modified a reminder
		Toast toast = Toast.makeText(getApplicationContext(), "Successfully update your reminder", Toast.LENGTH_SHORT);
		toast.show();
	}
}
