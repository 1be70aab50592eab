package com.obvobex.cardiapp.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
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
import java.util.List;

/**
 * Creates a visit reminder and stores it, then re-schedules or cancels alarms for every stored
 * reminder.
 */
public class VisitReminderActivity extends AppCompatActivity
     {

    	/**
    	 * These are filled by the build methods just before each alarm is set.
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
    	 * These are captured once at construction, so the pickers always open at that moment.
    	 * month is zero-based, as DatePickerDialog expects.
    	 */
    	private int year = calendar.get(Calendar.YEAR);
    	private int month = calendar.get(Calendar.MONTH);
    	private int day = calendar.get(Calendar.DAY_OF_MONTH);
    	private int hour = calendar.get(Calendar.HOUR_OF_DAY);
    	private int minute = calendar.get(Calendar.MINUTE);

    	// Initialize a calendar object to hold the date and time specified by the user
    	Calendar selectedCalendar = Calendar.getInstance();

    	// The id of the reminder that saveButtonClick has just stored
    	private int savedReminderId;

    	// Sets the alarm unless its time has passed and it belongs to another reminder than the one
    	// just saved: that alarm has fired already, and setting it again would fire it once more.
    	// A past alarm of the reminder just saved is delivered at once.
    	private void setAlarm(AlarmManager alarmManager, VisitReminder reminder, long alarmTime, PendingIntent operation) {
    		if (alarmTime > System.currentTimeMillis() || reminder.getId() == savedReminderId)
    			alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, operation);
    	}

    	// Builds the primary reminder intent,
    	// using the reminder ID as request code
    	private void buildReminderIntent(VisitReminder reminder) {
    		// Initialize an intent
    		Intent intent = new Intent(getApplicationContext(), VisitReminderNotificationMessage.class);
    		// FLAG_CANCEL_CURRENT cancels any matching PendingIntent and makes a new one, so the
    		// extras are fresh and an alarm still holding the old one no longer fires.
    		intent.putExtra("Id", reminder.getId());
    		intent.putExtra("Doctor Name", reminder.getDoctorName());
    		intent.putExtra("Date", reminder.getSetDate());
    		intent.putExtra("Time", reminder.getSetTime());
    		
    		// Begin defining the reminder intent
    		shortReminderIntent = PendingIntent.getBroadcast(getApplicationContext(), reminder.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    	}

    	// Builds the reminder for 24 hours before the reminder date and time,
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
    		longReminderIntent = PendingIntent.getBroadcast(getApplicationContext(), reminder.getId() * Integer.MAX_VALUE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    	}

    	// Schedules the user selected reminder
    	private void scheduleReminder(VisitReminder reminder) {
    		// Initialize the alarm manager object
    		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

    		// Schedules the two hour reminder for user selected date and time
    		if (reminder.getRemindsBeforeTime().equals("2 Hours")) {
    			// Sets a reminder for the specified date and time minus 2 hours
    			buildReminderIntent(reminder);
    			// Only the three exact strings tested here schedule anything, and
    			// getRemindsBeforeTime() must be non-null. 2 hours is 7,200,000 ms; an equal
    			// PendingIntent replaces the alarm already set.
    			setAlarm(alarmManager, reminder, ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 2)), shortReminderIntent);
    		}
    		// Schedules the 24 hour reminder for user selected date and time
    		else if (reminder.getRemindsBeforeTime().equals("24 Hours")) {
    			// Sets a reminder for the specified date and time minus 24 hours
    			buildReminderIntent(reminder);
    			// 24 hours is 86,400,000 ms, still within int range. An alarm time already in the
    			// past is set only for the reminder just saved.
    			setAlarm(alarmManager, reminder, ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 24)), shortReminderIntent);
    		}
    		// Schedules the two reminders for user selected date and time
    		else if (reminder.getRemindsBeforeTime().equals("Both 2 and 24 Hours")) {
    			// Both builders must run before the set calls below. Both pass
    			// FLAG_CANCEL_CURRENT, so each alarm carries the reminder's current extras.
    			buildReminderIntent(reminder);
    			buildOffsetReminderIntent(reminder);

    			// Initialize a second alarm manager for the 24 hour reminder
    			AlarmManager alarmManager24Hours = (AlarmManager) getSystemService(ALARM_SERVICE);
    			// Set a reminder for the specified date and time minus 2 hours
    			long offsetTime2 = ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 2));

    			// Schedule the second reminder, in this case 24 hours
    			setAlarm(alarmManager24Hours, reminder, ((reminder.getTimeInMilliseconds()) - (1000 * 60 * 60 * 24)), longReminderIntent);
    			// Schedule the first reminder, in this case 2 hours
    			setAlarm(alarmManager, reminder, (offsetTime2), shortReminderIntent);
    		}
    	}

    	/**
    	 * Past reminders get both request codes cancelled, and future ones are scheduled again.
    	 * This runs after every save, so every alarm still to come is set again each time.
    	 */
    	public void refreshReminders() {
    		// Initializes the reminder repository
    		VisitReminderDatabaseHelper reminderRepository = new VisitReminderDatabaseHelper(getApplicationContext());
    		// Retrieve all reminders from the reminder repositiory
    		List<VisitReminder> reminders;
    		reminders = reminderRepository.getAllVisitReminders();

    		// For each reminder depending on whether the time has passed
    		for (VisitReminder currentReminder : reminders) {
    			// If the time has expired
    			if (currentReminder.getTimeInMilliseconds() < System.currentTimeMillis()) {
    				// Cancel the alarms of the reminder
    				Intent intent = new Intent(this, VisitReminderNotificationMessage.class);
    				// Fetching the alarm manager
    				AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    				// An Intent without extras still matches for cancelling, because matching uses
    				// the component and request code. With flags 0, getBroadcast creates a
    				// PendingIntent when none exists, and cancelling that one has no effect.
    				PendingIntent reminderIntent = PendingIntent.getBroadcast(
    						getApplicationContext(), 										// Context
    						currentReminder.getId(),									// Request code
    						intent, 														// Intent to be cancelled
    						0);				

    				// This uses the same wrapped id * Integer.MAX_VALUE request code as
    				// buildOffsetReminderIntent, so the second alarm is covered too.
    				PendingIntent longReminderIntent = PendingIntent.getBroadcast(
    						getApplicationContext(), 								// Context
    						currentReminder.getId() * Integer.MAX_VALUE,				// Request code
    						intent, 														// Intent to be cancelled
    						0);

    				// Canceling alarm for provided intent
    				alarmManager.cancel(reminderIntent);
    				alarmManager.cancel(longReminderIntent);
    			}
    			// If the current reminder still hasn't expired, schedule it
    			else if (currentReminder.getTimeInMilliseconds() > System.currentTimeMillis()) {
    				// Past here means the visit time, not the alarm time: setAlarm leaves out an
    				// alarm already past unless this is the reminder just saved. A visit time
    				// exactly equal to now matches neither branch.
    				scheduleReminder(currentReminder);
    			}
    		}
    	}

    	@Override
    	protected void onCreate(Bundle savedInstanceState) {
    		super.onCreate(savedInstanceState);
    		setContentView(R.layout.activity_visit_reminder);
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
    		spinner.setOnItemSelectedListener(new VisitSpinnerListener(this));
    	}

    	@Override
    	public boolean onCreateOptionsMenu(Menu menu) {
    		// Inflate the menu; this adds items to the action bar if it is present.
    		getMenuInflater().inflate(R.menu.menu_visit_reminder, menu);
    		// Returning true shows the menu.
    		return true;
    	}

    	@Override
    	public boolean onOptionsItemSelected(MenuItem item) {		
    		int id = item.getItemId();
    		// Show the current reminders the user has set
    		if (id == R.id.action_view_reminders) {
    			// Go to VisitRemindersListActivity to show the list of reminders
    			Intent intent = new Intent(getApplicationContext(), VisitRemindersListActivity.class);
    			startActivity(intent);
    			return true;
    		}
    		return super.onOptionsItemSelected(item);
    	}

    	/**
    	 * The picker opens at the date the activity was created.
    	 */
    	public void setDateClick(View view) {
    		// Show the date picker dialog
    		DatePickerDialog dialog = new DatePickerDialog(this,
    				new VisitDateSetListener(this), year, month, day);
    		dialog.show();
    	}

    	/**
    	 * true selects the 24-hour clock.
    	 */
    	public void setTimeClick(View view) {
    		// Show the time picker dialog
    		TimePickerDialog dialog = new TimePickerDialog(this,
    				new VisitTimeSetListener(this), hour, minute, true);
    		dialog.show();
    	}

    	/**
    	 * This class never assigns setDate, setTime or remindsBefore, so they stay null unless the
    	 * listeners set them. scheduleReminder calls equals on remindsBefore.
    	 */
    	public void saveButtonClick(View view) {
    		// Get the date and time specified as milliseconds
    		long timeInMilliseconds = selectedCalendar.getTimeInMillis();

    		//Create a new instance of the VisitReminder class
    		VisitReminder newReminder = new VisitReminder(
    				doctorNameEditText.getText().toString(), 
    				setDate, 
    				setTime, 
    				timeInMilliseconds,
    				remindsBefore);

    		//Save the reminder to the underlying database
    		VisitReminderDatabaseHelper databaseHelper = new VisitReminderDatabaseHelper(this);
    		// This must be written before refreshReminders, which schedules from the stored list.
    		databaseHelper.addVisitReminder(newReminder);
    		savedReminderId = newReminder.getId();

    		//Schedules the reminder
    		refreshReminders();

    		//Show a short message letting the user know they have successfully set the reminder
    		Toast toast = Toast.makeText(getApplicationContext(), "You have successfully added your reminder", Toast.LENGTH_SHORT);
    		toast.show();
    	}
    }
