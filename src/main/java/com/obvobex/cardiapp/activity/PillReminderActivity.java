package com.obvobex.cardiapp.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.database.PillReminderDatabaseHelper;
import com.obvobex.cardiapp.util.CancelAlarmBroadcastReceiver;
import com.obvobex.cardiapp.util.PillReminder;
import com.obvobex.cardiapp.util.PillReminderNotificationMessage;

import java.util.Calendar;
import java.util.List;

public class PillReminderActivity extends AppCompatActivity
{
    /**
     * These are captured when the activity is constructed, so the pickers open at that moment's
     * date and time. Calendar months are zero-based, as DatePickerDialog expects.
     */
    private Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR);
    private int month = calendar.get(Calendar.MONTH);
    private int day = calendar.get(Calendar.DATE);
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);
    private int minute = calendar.get(Calendar.MINUTE);

    Button setTimeButton;
    Button setEndDateButton;
    String setTimeText;
    String setEndDateText;
    String reminderInterval;
    private PendingIntent pendingIntent;
    private int reminderId;
    private AlarmManager alarmManager;
    private EditText drugNameEditText;
    private EditText doseEditText;
    private CheckBox repeatingCheckbox;
    long reminderTime;
    long endDate;

    /**
     * A reminder's cancel alarms use its id as request code and the same receiver, so each reminder
     * has one cancel PendingIntent. Each call replaces that reminder's previous alarm and its "Key"
     * extra.
     */
    private void scheduleCancelAlarm(long endDate)
    {
        Intent cancelIntent = new Intent(PillReminderActivity.this, CancelAlarmBroadcastReceiver.class);
        cancelIntent.putExtra("Key", pendingIntent);
        PendingIntent cancelPendingIntent
                = PendingIntent.getBroadcast(PillReminderActivity.this, reminderId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, endDate, cancelPendingIntent);
    }

    /**
     * Called for reminders stored with repeating "false". It sets one daily inexact alarm starting
     * at reminderTime, then the end-date cancel.
     */
    private void scheduleRepeating(long reminderTime, long endDate)
    {
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, reminderTime, AlarmManager.INTERVAL_DAY, pendingIntent);
        scheduleCancelAlarm(endDate);
    }

    /**
     * The reminder id is the request code, so each reminder gets its own PendingIntent. Rebuilding
     * one for the same id replaces its extras. This must run before the schedule methods, which
     * read the pendingIntent and reminderId fields.
     */
    private void createPendingIntent(PillReminder reminder)
    {
        reminderId = reminder.getId();
        Intent notificationIntent = new Intent(PillReminderActivity.this, PillReminderNotificationMessage.class);
        notificationIntent.putExtra("Id", reminder.getId());
        notificationIntent.putExtra("Drug Name", reminder.getDrugName());
        notificationIntent.putExtra("Dose", reminder.getDose());

        pendingIntent
                =
                PendingIntent.getBroadcast(PillReminderActivity.this, reminder.getId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * reminderInterval, the reminder's stored interval, must equal one of these four labels
     * exactly. Any other value schedules nothing, and null throws.
     */
    private void scheduleByInterval(String reminderInterval, long reminderTime, long endDate)
    {
        if (reminderInterval.equals("6 Hours"))
        {
            // INTERVAL_HOUR is 3,600,000 ms, so six hours is 21,600,000 ms. Inexact alarms may be
            // delivered later than this.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, reminderTime, AlarmManager.INTERVAL_HOUR * 6, pendingIntent);
            scheduleDailyCancel();
            scheduleCancelAlarm(endDate);
        }
        else if (reminderInterval.equals("8 Hours"))
        {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, reminderTime, AlarmManager.INTERVAL_HOUR * 8, pendingIntent);
            scheduleDailyCancel();
            scheduleCancelAlarm(endDate);
        }
        else if (reminderInterval.equals("12 Hours"))
        {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, reminderTime, AlarmManager.INTERVAL_HOUR * 12, pendingIntent);
            scheduleDailyCancel();
            scheduleCancelAlarm(endDate);
        }
        else if (reminderInterval.equals("24 Hours"))
        {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, reminderTime, AlarmManager.INTERVAL_DAY, pendingIntent);
            scheduleDailyCancel();
            scheduleCancelAlarm(endDate);
        }

    }

    /**
     * Sets today's 23:59 but keeps the current seconds and milliseconds. At 10:15:42 it fires at
     * 23:59:42. A time already past fires right away.
     */
    private void scheduleDailyCancel()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        Intent intent = new Intent(PillReminderActivity.this, CancelAlarmBroadcastReceiver.class);
        intent.putExtra("key", pendingIntent);
        // It shares the reminder's request code and the receiver with scheduleCancelAlarm, so
        // whichever of the two is set last is the alarm that remains.
        PendingIntent pendingIntent
                = PendingIntent.getBroadcast(PillReminderActivity.this, reminderId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
    }

    //Schedules the alarms of all saved Pill Reminders
    public void scheduleAllReminders()
    {
        //Use the database handler to retrieve the Pill Reminders.
        PillReminderDatabaseHelper databaseHandler = new PillReminderDatabaseHelper(getApplicationContext());

        // Every call reschedules the saved reminders whose first time is still to come. Because
        // PendingIntents are keyed by reminder id, repeat calls replace existing notification
        // alarms rather than adding more.
        List<PillReminder> pillReminder = databaseHandler.getAllPillReminders();

        //Iterate over all the Pill Reminders
        for (PillReminder reminder : pillReminder)
        {
            //Cancel the alarm of a reminder whose end date has already passed.
            if (reminder.getEndDate() < System.currentTimeMillis())
            {
                // PendingIntent matching ignores extras, so this bare intent with the same class
                // and id matches the one from createPendingIntent. A reminder whose first time has
                // passed but whose end date has not keeps the repeating alarm it has, and so does
                // one whose time is exactly now.
                Intent intent = new Intent(PillReminderActivity.this, PillReminderNotificationMessage.class);
                pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), reminder.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(pendingIntent);
            }
            else if (reminder.getReminderTime() > System.currentTimeMillis()) //Otherwise schedule the upcoming reminder.
            {
                //Check for Repeating Reminders
                createPendingIntent(reminder);
                // The flag is stored as a string. Only the exact values "true" and "false" lead to
                // scheduling.
                if (reminder.getIsRepeating().equals("true"))
                    scheduleByInterval(reminder.getReminderInterval(), reminder.getReminderTime(), reminder.getEndDate());
                else if (reminder.getIsRepeating().equals("false"))
                    scheduleRepeating(reminder.getReminderTime(), reminder.getEndDate());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pill_reminder);

        drugNameEditText = (EditText) findViewById(R.id.drugName);
        doseEditText = (EditText) findViewById(R.id.doseNumber);
        setTimeButton = (Button) findViewById(R.id.setTimeButton);
        setEndDateButton = (Button) findViewById(R.id.setEndDateButton);
        repeatingCheckbox = (CheckBox) findViewById(R.id.repeatingCheckbox);

        Spinner pillReminderIntervalSpinner = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(PillReminderActivity.this,
                R.array.interval_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pillReminderIntervalSpinner.setAdapter(adapter);
        pillReminderIntervalSpinner.setOnItemSelectedListener(new PillReminderUnitSelectedListener(PillReminderActivity.this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pill_reminder, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_view_reminders)
        {
            Intent intent = new Intent(getApplicationContext(), PillReminderListActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //Schedule alarms and save Pill Reminder when save button is clicked
    public void saveButtonClick(View view)
    {
        // alarmManager is only assigned here, so scheduleAllReminders needs this to have run
        // first.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        String drugName = drugNameEditText.getText().toString();
        String doseNumber = doseEditText.getText().toString();

        // Time, end date and interval fields keep their defaults (null or 0) until a picker or the
        // spinner sets them. Saving earlier stores those defaults.
        PillReminder reminder = new PillReminder(drugName, doseNumber, setTimeText, setEndDateText, reminderTime,
                endDate, String.valueOf(repeatingCheckbox.isChecked()), reminderInterval);

        // The reminder is saved before scheduling so the database read in scheduleAllReminders
        // includes it.
        PillReminderDatabaseHelper databaseHelper = new PillReminderDatabaseHelper(getApplicationContext());
        databaseHelper.savePillReminder(reminder);
        scheduleAllReminders();

        Toast.makeText(getApplicationContext(), "You have successfully added your reminder", Toast.LENGTH_SHORT).show();
    }

    public void setEndDateClick(View view)
    {
        //Date Picker Dialog
        DatePickerDialog.OnDateSetListener datePicker = new PillReminderDateSetListener(PillReminderActivity.this);
        DatePickerDialog datePickerDialog
                = new DatePickerDialog(PillReminderActivity.this, datePicker, year, month, day);
        datePickerDialog.show();
    }

    public void setTimeClick(View view)
    {
        //Time Picker Dialog
        TimePickerDialog.OnTimeSetListener timePicker = new PillReminderTimeSetListener(PillReminderActivity.this);
        TimePickerDialog timePickerDialog
                = new TimePickerDialog(PillReminderActivity.this, timePicker, hour, minute, true);
        timePickerDialog.show();
    }
}
