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

/**
 * This activity enable the user to update a pill reminder
 */
public class UpdatePillReminderActivity extends AppCompatActivity {
    /**
     * The variables used;
     */
    private int pillId;
    long startTime;
    long endTime;
    String interval;
    private String drugName;
    private String dose;
    String timeText;
    String endDateText;
    private String repeating;
    private EditText drugNameInput;
    private EditText doseInput;
    private Calendar calendar = Calendar.getInstance();
    /**
     * These date and time parts are read once, when the activity is constructed. The date and time
     * pickers open on these values.
     */
    private int year = calendar.get(Calendar.YEAR);
    private int month = calendar.get(Calendar.MONTH);
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    private int hour = calendar.get(Calendar.HOUR_OF_DAY);
    private int minute = calendar.get(Calendar.MINUTE);
    private CheckBox repeatCheckBox;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    Button setTimeButton;
    Button setEndDateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pill_reminder);

        drugNameInput = (EditText) findViewById(R.id.drugName);
        doseInput = (EditText) findViewById(R.id.doseNumber);
        setTimeButton = (Button) findViewById(R.id.setTimeButton);
        setEndDateButton = (Button) findViewById(R.id.setEndDateButton);
        repeatCheckBox = (CheckBox) findViewById(R.id.repeatingCheckbox);
        /**
         * get the Pill Reminder item passed in the starting intent
         */
        PillReminder item = ( PillReminder ) getIntent().getSerializableExtra("Pill Item");
        // The starting intent must carry a PillReminder under the key "Pill Item". Without it,
        // item is null and this call throws NullPointerException.
        drugName = item.getDrugName();
        dose = item.getDose();
        timeText = item.getSetTime();
        endDateText = item.getSetEndDate();
        // The repeat flag is stored as text. Only "true" checks the box below; any other value
        // leaves it unchecked.
        repeating = item.getIsRepeating();
        interval = item.getReminderInterval();
        startTime = item.getReminderTime();
        endTime = item.getEndDate();
        pillId = item.getId();

        /**
         * Set the pill reminder information to the corresponding views
         */
        drugNameInput.setText(drugName);
        doseInput.setText(dose);
        setTimeButton.setText(timeText);
        setEndDateButton.setText(endDateText);
        /**
         * set the repeating checkbox with the repeating information
         */
        if(repeating.equals("true"))
            repeatCheckBox.setChecked(true);
        else
            repeatCheckBox.setChecked(false);

        /**
         * Add the interval spinner to the activity layout
         */
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.interval_array, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.getPosition(interval));
        // The spinner choices come from R.array.interval_array. scheduleIntervalAlarm matches
        // interval only against the exact strings "6 Hours", "8 Hours", "12 Hours" and "24 Hours".
        spinner.setOnItemSelectedListener(new UpdatePillSpinnerListener(this));
    }

    /**
     * Shows a date picker dialog for the end date
     * @param v The clicked view
     */
    public void setEndDateClick(View v){
        new DatePickerDialog(this, new UpdatePillDateSetListener(this), year, month, day).show();
    }

    /**
     * Shows a time picker dialog for the reminder time
     * @param v The clicked view
     */
    public void setTimeClick(View v){
        new TimePickerDialog(this, new UpdatePillTimeSetListener(this), hour, minute, true).show();
    }

    /**
     * The onclick function for the update pill button
     * @param v The view we param to identify the update button object
     */
    public void updateButtonClick(View v){

        /**
         * get the AlarmManager System Service
         */
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        /**
         * get the drug name and dose number
         */
        drugName = drugNameInput.getText().toString();
        dose = doseInput.getText().toString();

        /**
         * create a new Pill Reminder object with the drug name, dose, set time,
         * set end date, start time, end time, repeating flag and interval
         */
        PillReminder reminder = new PillReminder(drugName,dose,timeText,endDateText,startTime,endTime,String.valueOf(repeatCheckBox.isChecked()),interval);
        // Keeping the loaded id makes the update and the later read-back refer to the same
        // reminder. String.valueOf yields "true" or "false", which are the values rescheduleAlarm
        // compares against.
        reminder.setId(pillId);

        /**
         * Update the Pill Reminder in the database
         */
        PillReminderDatabaseHelper db = new PillReminderDatabaseHelper(this);
        // The row is written before rescheduleAlarm, because that method reads the reminder back
        // by pillId. alarmManager must already be assigned above, since every scheduling method
        // uses it.
        db.updatePillReminder(reminder);
        rescheduleAlarm();
        Toast.makeText(getApplicationContext(), "Successfully update your reminder", Toast.LENGTH_SHORT).show();
    }

    /**
     * Schedule the broadcast that cancels the pending reminder at the given time.
     * @param timeInMillis The time to cancel the reminder
     */
    private void scheduleAlarm(long timeInMillis){
        Intent cancelIntent = new Intent(this, CancelAlarmBroadcastReceiver.class);
        // A PendingIntent is Parcelable, so it can travel as an extra inside the cancel broadcast.
        cancelIntent.putExtra("Key",pendingIntent);

        // Every cancel broadcast of this reminder uses the same receiver and its id as request
        // code, so they all resolve to one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras,
        // and a later set call replaces the earlier alarm.
        PendingIntent senderIntent = PendingIntent.getBroadcast(this,pillId,cancelIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, senderIntent);
    }

    /**
     * Set a daily notification to alert the user to take the pill on time.
     * @param timeInMillis The repeating time to alert the user to take the pill
     * @param timeInMillisEnd The time to stop the reminder
     */
    private void scheduleDailyAlarm(long timeInMillis,long timeInMillisEnd){
        // The daily repeat starts at timeInMillis. setInexactRepeating lets the system shift
        // delivery so it can batch alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent);
        scheduleAlarm(timeInMillisEnd);
    }

    /**
     * Create a Pending Intent to be used to generate a Notification in the further time.
     * @param item Passed in the Pill Reminder for the scheduler to use
     */
    private void createPendingIntent(PillReminder item){
        Intent intent = new Intent(this,PillReminderNotificationMessage.class);
        intent.putExtra("Id",item.getId());
        intent.putExtra("Drug Name",item.getDrugName());
        intent.putExtra("Dose",item.getDose());

        // Using the reminder id as the request code gives each reminder its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one. The schedule methods read
        // this field, so this method must run before them.
        pendingIntent = PendingIntent.getBroadcast(this,item.getId(),intent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Scheduler to set a pending alarm in the future.
     * @param timeInMillis Time in future to generate an alarm (or notification)
     * @param timeInMillisEnd The time to stop the reminder
     */
    private void scheduleIntervalAlarm(long timeInMillis,long timeInMillisEnd){
        // An interval matching none of these strings schedules nothing, not even the end-date
        // cancel. INTERVAL_HOUR*6 is long arithmetic: 6 × 3,600,000 = 21,600,000 ms.
        if(interval.equals("6 Hours")) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_HOUR*6, pendingIntent);

            scheduleCancelAtEndOfDay();

            scheduleAlarm(timeInMillisEnd);

        }else if(interval.equals("8 Hours")) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_HOUR*8, pendingIntent);

            scheduleCancelAtEndOfDay();

            scheduleAlarm(timeInMillisEnd);
        }else if(interval.equals("12 Hours")){
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_HOUR*12, pendingIntent);

            scheduleCancelAtEndOfDay();

            scheduleAlarm(timeInMillisEnd);
        }else if(interval.equals("24 Hours")){
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent);

            scheduleCancelAtEndOfDay();

            scheduleAlarm(timeInMillisEnd);
        }
    }

    /**
     * Set the notification to cancel the pending alert when the day ends.
     */
    private void scheduleCancelAtEndOfDay(){
        Calendar calendar = Calendar.getInstance();
        // Only the hour and minute are set; seconds and milliseconds keep the current values, so a
        // call at 10:15:42 targets 23:59:42 today. A call made during 23:59 can produce a time
        // already past, and an RTC_WAKEUP alarm set in the past fires right away.
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,59);

        Intent cancelIntent = new Intent(this,CancelAlarmBroadcastReceiver.class);
        cancelIntent.putExtra("key",pendingIntent);

        PendingIntent senderIntent = PendingIntent.getBroadcast(this,pillId,cancelIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),senderIntent);
    }

    /**
     * Reschedule the pill reminder after updating it.
     */
    public void rescheduleAlarm(){
        /**
         * Get back the same pill reminder which is updated.
         */
        PillReminderDatabaseHelper db = new PillReminderDatabaseHelper(this);
        // This reads the stored row, so the alarms follow the saved values rather than the form.
        // Only the stored values "true" and "false" schedule anything, and both paths create the
        // PendingIntent before scheduling.
        PillReminder reminder = db.getPillReminder(pillId);

        /**
         * If the pill reminder needs to be set repeatedly within the day.
         */
        if(reminder.getIsRepeating().equals("true")) {
            createPendingIntent(reminder);
            scheduleIntervalAlarm(reminder.getReminderTime(),reminder.getEndDate());
        }
        /**
         * Otherwise remind once a day.
         */
        else if(reminder.getIsRepeating().equals("false")) {
            createPendingIntent(reminder);
            scheduleDailyAlarm(reminder.getReminderTime(),reminder.getEndDate());
        }
    }

}
