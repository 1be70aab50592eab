/*
 * Exercises pill reminders from the screens down to the alarms. save fills the reminder screen and
 * presses Save; the tests then read rows through PillReminderDatabaseHelper and alarms through
 * Robolectric's AlarmManager shadow. Each saved reminder has a repeating alarm to
 * PillReminderNotificationMessage and an end alarm to CancelAlarmBroadcastReceiver whose "Key"
 * extra holds the reminder alarm's PendingIntent; alarmsByDrug joins the two by drug name. The
 * tests cover editing, two reminders side by side, a reminder whose first time has passed, row
 * recycling in the list, non-repeating reminders and the delete dialog.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.database.PillReminderDatabaseHelper;
import com.obvobex.cardiapp.util.CancelAlarmBroadcastReceiver;
import com.obvobex.cardiapp.util.PillReminder;
import com.obvobex.cardiapp.util.PillReminderNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static com.obvobex.cardiapp.Views.withText;
import static com.obvobex.cardiapp.activity.Reminders.alarmsFor;
import static com.obvobex.cardiapp.activity.Reminders.intentOf;
import static com.obvobex.cardiapp.activity.Reminders.laterToday;
import static com.obvobex.cardiapp.activity.Reminders.open;
import static com.obvobex.cardiapp.activity.Reminders.pickDate;
import static com.obvobex.cardiapp.activity.Reminders.pickTime;
import static com.obvobex.cardiapp.activity.Reminders.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PillRemindersTest {

    /**
     * A new helper is made on each call, but it opens the same application database the activities
     * write to, so it sees their rows.
     */
    private static PillReminderDatabaseHelper database() {
        return new PillReminderDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Saves a reminder from the screen; an interval position below 0 leaves it not repeating. */
    static PillReminderActivity save(String drug, String dose, int interval, int endInDays) {
        // Each call builds a new activity, so two saves in one test share only the database and
        // the AlarmManager.
        PillReminderActivity activity = Robolectric.setupActivity(PillReminderActivity.class);
        ((EditText) activity.findViewById(R.id.drugName)).setText(drug);
        ((EditText) activity.findViewById(R.id.doseNumber)).setText(dose);
        // laterToday keeps the first reminder on the current day, so the stored time is in the
        // future.
        pickTime(activity, "Set Time", laterToday());
        Calendar end = Calendar.getInstance();
        // endInDays counts from now; 365 puts the end a year out and 30 a month out.
        end.add(Calendar.DAY_OF_YEAR, endInDays);
        pickDate(activity, "Set End Date", end);
        // interval is the spinner position; in these tests 0 means every 6 hours, 1 every 8 and 2
        // every 12, while -1 never opens the repeat option.
        if (interval >= 0) {
            withText(activity, "Repeat within the day").performClick();
            select(activity, interval);
        }
        withText(activity, "Save").performClick();
        return activity;
    }

    /**
     * Fails unless exactly one scheduled alarm targets the receiver, which also shows that an edit
     * replaced the old alarm instead of adding a second one.
     */
    private static ScheduledAlarm onlyAlarm(Class<?> receiver) {
        List<ScheduledAlarm> alarms = alarmsFor(receiver);
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    @Test
    public void saveSchedulesListShowsAndEditReschedules() {
        PillReminderActivity activity = save("Aspirin", "1", 1, 365);

        // Robolectric gives each test a fresh application, so the only row is the one just saved.
        PillReminder saved = database().getAllPillReminders().get(0);
        assertEquals("Aspirin", saved.getDrugName());
        assertEquals("8 Hours", saved.getReminderInterval());
        ScheduledAlarm reminder = onlyAlarm(PillReminderNotificationMessage.class);
        // Position 1 is "8 Hours", so the repeat interval is 8 × INTERVAL_HOUR milliseconds.
        assertEquals(AlarmManager.INTERVAL_HOUR * 8, reminder.interval);
        // The alarm first fires at the reminder time stored in the row.
        assertEquals(saved.getReminderTime(), reminder.triggerAtTime);
        assertEquals("Aspirin", intentOf(reminder).getStringExtra("Drug Name"));
        ScheduledAlarm end = onlyAlarm(CancelAlarmBroadcastReceiver.class);
        assertEquals(saved.getEndDate(), end.triggerAtTime);
        // The end alarm carries the reminder alarm's own PendingIntent, which is what lets it
        // cancel that alarm when it fires.
        assertEquals(reminder.operation, intentOf(end).getParcelableExtra("Key"));

        // The menu item starts the list screen, and open builds that screen from the Intent it was
        // started with.
        shadowOf(activity).clickMenuItem(R.id.action_view_reminders);
        PillReminderListActivity list = open(activity, PillReminderListActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        assertEquals("Drug Name: Aspirin", ((TextView) rows.getChildAt(0).findViewById(R.id.drugNameTextView)).getText().toString());

        // The edit button starts the update screen already filled with this reminder, as the
        // drug-name check shows.
        rows.getChildAt(0).findViewById(R.id.editButton).performClick();
        UpdatePillReminderActivity edit = open(list, UpdatePillReminderActivity.class);
        assertEquals("Aspirin", ((EditText) edit.findViewById(R.id.drugName)).getText().toString());
        ((EditText) edit.findViewById(R.id.doseNumber)).setText("2");
        // Position 2 switches the interval to "12 Hours".
        select(edit, 2);
        withText(edit, "Update").performClick();

        PillReminder updated = database().getPillReminder(saved.getId());
        assertEquals("2", updated.getDose());
        assertEquals("12 Hours", updated.getReminderInterval());
        // Still only one reminder alarm after the update, now repeating every 12 hours and
        // carrying the new dose.
        ScheduledAlarm rescheduled = onlyAlarm(PillReminderNotificationMessage.class);
        assertEquals(AlarmManager.INTERVAL_HOUR * 12, rescheduled.interval);
        assertEquals("2", intentOf(rescheduled).getStringExtra("Dose"));
    }

    /** Each drug's reminder alarm interval, and the end time of the cancel alarm that carries that reminder. */
    private static Map<String, List<Long>> alarmsByDrug() {
        // Keys are drug names and each value starts with the reminder's interval; the matching end
        // time is appended, for example Aspirin → [8 h in ms, end time].
        Map<String, List<Long>> alarms = new HashMap<>();
        for (ScheduledAlarm reminder : alarmsFor(PillReminderNotificationMessage.class)) {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList so that
            // add can be called on it below.
            alarms.put(intentOf(reminder).getStringExtra("Drug Name"), new ArrayList<>(Arrays.asList(reminder.interval)));
        }
        for (ScheduledAlarm end : alarmsFor(CancelAlarmBroadcastReceiver.class)) {
            PendingIntent reminder = intentOf(end).getParcelableExtra("Key");
            // The saved Intent inside the carried PendingIntent names the drug this end alarm
            // belongs to.
            alarms.get(shadowOf(reminder).getSavedIntent().getStringExtra("Drug Name")).add(end.triggerAtTime);
        }
        return alarms;
    }

    @Test
    public void twoRemindersKeepTheirOwnIntervalAndEndAndANameEditKeepsTheInterval() {
        save("Aspirin", "1", 1, 30);
        save("Metformin", "1", 0, 60);
        // The test takes index 0 as Aspirin and index 1 as Metformin, which is the order they were
        // saved in.
        List<PillReminder> saved = database().getAllPillReminders();
        long aspirinEnd = saved.get(0).getEndDate();
        long metforminEnd = saved.get(1).getEndDate();

        Map<String, List<Long>> expected = new HashMap<>();
        expected.put("Aspirin", Arrays.asList(AlarmManager.INTERVAL_HOUR * 8, aspirinEnd));
        expected.put("Metformin", Arrays.asList(AlarmManager.INTERVAL_HOUR * 6, metforminEnd));
        // Map equality checks that each drug kept its own interval and end time, so saving
        // Metformin must not overwrite Aspirin's alarms.
        assertEquals(expected, alarmsByDrug());

        PillReminderListActivity list = Robolectric.setupActivity(PillReminderListActivity.class);
        ((ListView) list.findViewById(android.R.id.list)).getChildAt(0).findViewById(R.id.editButton).performClick();
        UpdatePillReminderActivity edit = open(list, UpdatePillReminderActivity.class);
        ((EditText) edit.findViewById(R.id.drugName)).setText("Aspirin 75");
        // Runs the main-looper work queued by the text change before Update is pressed.
        ShadowLooper.idleMainLooper();
        withText(edit, "Update").performClick();

        // Renaming the drug leaves the stored interval at "8 Hours".
        assertEquals("8 Hours", database().getPillReminder(saved.get(0).getId()).getReminderInterval());
        // Only the key changes: the alarms must follow the new name with the same 8-hour interval
        // and the same end time.
        expected.put("Aspirin 75", expected.remove("Aspirin"));
        assertEquals(expected, alarmsByDrug());
    }

    @Test
    public void aReminderPastItsFirstTimeKeepsItsAlarmWhenAnotherIsSaved() {
        save("Aspirin", "1", 1, 30);
        // The stored reminder as it stands once its first time, an hour ago, has passed.
        PillReminder aspirin = database().getAllPillReminders().get(0);
        // Copies the saved row except for the reminder time, which is set one hour before now, so
        // the stored first time has already passed.
        PillReminder passed = new PillReminder("Aspirin", "1", aspirin.getSetTime(), aspirin.getSetEndDate(),
                System.currentTimeMillis() - 60 * 60 * 1000L, aspirin.getEndDate(), "true", "8 Hours");
        // Reusing the saved id makes updatePillReminder overwrite the existing row rather than
        // describe a new one.
        passed.setId(aspirin.getId());
        database().updatePillReminder(passed);
        // Interval -1 leaves Metformin non-repeating.
        save("Metformin", "1", -1, 30);

        // Aspirin's alarm must survive the second save even though its stored first time is in the
        // past.
        assertEquals(new HashSet<>(Arrays.asList("Aspirin", "Metformin")), alarmsByDrug().keySet());
    }

    @Test
    public void aRecycledRowShowsTheIntervalOfARepeatingReminderOnly() {
        save("Aspirin", "1", 1, 30);
        save("Metformin", "1", -1, 30);
        ListView rows = Robolectric.setupActivity(PillReminderListActivity.class).findViewById(android.R.id.list);

        // Passing row 0's view as convertView makes the adapter reuse it for row 1, Metformin,
        // which does not repeat, so the interval text must be hidden rather than left visible from
        // Aspirin.
        View recycled = rows.getAdapter().getView(1, rows.getChildAt(0), rows);
        assertEquals(View.GONE, recycled.findViewById(R.id.timeIntervalTextView).getVisibility());
    }

    @Test
    public void notRepeatingRemindsDaily() {
        save("Metformin", "1", -1, 365);

        // The repeating flag is stored as the string "false", not as a boolean.
        assertEquals("false", database().getAllPillReminders().get(0).getIsRepeating());
        // A reminder that does not repeat within the day still fires once every INTERVAL_DAY.
        assertEquals(AlarmManager.INTERVAL_DAY, onlyAlarm(PillReminderNotificationMessage.class).interval);
    }

    @Test
    public void deleteAsksThenCancelKeepsAndOkRemovesRowAndAlarm() {
        save("Aspirin", "1", 0, 365);
        PillReminderListActivity list = Robolectric.setupActivity(PillReminderListActivity.class);
        ListView rows = list.findViewById(android.R.id.list);

        // Delete first opens a confirmation dialog; the negative button must keep both the row and
        // its alarm.
        rows.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, database().getAllPillReminders().size());
        assertEquals(1, alarmsFor(PillReminderNotificationMessage.class).size());

        rows.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // The positive button removes the row, cancels the alarm and empties the list adapter.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(database().getAllPillReminders().isEmpty());
        assertTrue(alarmsFor(PillReminderNotificationMessage.class).isEmpty());
        assertEquals(0, rows.getAdapter().getCount());
    }
}
