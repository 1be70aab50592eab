package com.obvobex.cardiapp.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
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

import java.util.Calendar;
import java.util.List;

import static com.obvobex.cardiapp.Views.withText;
import static com.obvobex.cardiapp.activity.Reminders.alarmsFor;
import static com.obvobex.cardiapp.activity.Reminders.intentOf;
import static com.obvobex.cardiapp.activity.Reminders.laterToday;
import static com.obvobex.cardiapp.activity.Reminders.pickDate;
import static com.obvobex.cardiapp.activity.Reminders.pickTime;
import static com.obvobex.cardiapp.activity.Reminders.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PillRemindersTest {

    private static PillReminderDatabaseHelper database() {
        return new PillReminderDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Saves a reminder from the screen; an interval position below 0 leaves it not repeating. */
    static PillReminderActivity save(String drug, String dose, int interval) {
        PillReminderActivity activity = Robolectric.setupActivity(PillReminderActivity.class);
        ((EditText) activity.findViewById(R.id.drugName)).setText(drug);
        ((EditText) activity.findViewById(R.id.doseNumber)).setText(dose);
        pickTime(activity, "Set Time", laterToday());
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        pickDate(activity, "Set End Date", nextYear);
        if (interval >= 0) {
            withText(activity, "Repeat within the day").performClick();
            select(activity, interval);
        }
        withText(activity, "Save").performClick();
        return activity;
    }

    private static ScheduledAlarm onlyAlarm(Class<?> receiver) {
        List<ScheduledAlarm> alarms = alarmsFor(receiver);
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void saveSchedulesListShowsAndEditReschedules() {
        PillReminderActivity activity = save("Aspirin", "1", 1);

        PillReminder saved = database().getAllPillReminders().get(0);
        assertEquals("Aspirin", saved.getDrugName());
        assertEquals("8 Hours", saved.getReminderInterval());
        ScheduledAlarm reminder = onlyAlarm(PillReminderNotificationMessage.class);
        assertEquals(AlarmManager.INTERVAL_HOUR * 8, reminder.interval);
        assertEquals(saved.getReminderTime(), reminder.triggerAtTime);
        assertEquals("Aspirin", intentOf(reminder).getStringExtra("Drug Name"));
        ScheduledAlarm end = onlyAlarm(CancelAlarmBroadcastReceiver.class);
        assertEquals(saved.getEndDate(), end.triggerAtTime);
        assertEquals(reminder.operation, intentOf(end).getParcelableExtra("Key"));

        shadowOf(activity).clickMenuItem(R.id.action_view_reminders);
        PillReminderListActivity list = open(activity, PillReminderListActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        assertEquals("Drug Name: Aspirin", ((TextView) rows.getChildAt(0).findViewById(R.id.drugNameTextView)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.editButton).performClick();
        UpdatePillReminderActivity edit = open(list, UpdatePillReminderActivity.class);
        assertEquals("Aspirin", ((EditText) edit.findViewById(R.id.drugName)).getText().toString());
        ((EditText) edit.findViewById(R.id.doseNumber)).setText("2");
        select(edit, 2);
        withText(edit, "Update").performClick();

        PillReminder updated = database().getPillReminder(saved.getId());
        assertEquals("2", updated.getDose());
        assertEquals("12 Hours", updated.getReminderInterval());
        ScheduledAlarm rescheduled = onlyAlarm(PillReminderNotificationMessage.class);
        assertEquals(AlarmManager.INTERVAL_HOUR * 12, rescheduled.interval);
        assertEquals("2", intentOf(rescheduled).getStringExtra("Dose"));
    }

    @Test
    public void notRepeatingRemindsDaily() {
        save("Metformin", "1", -1);

        assertEquals("false", database().getAllPillReminders().get(0).getIsRepeating());
        assertEquals(AlarmManager.INTERVAL_DAY, onlyAlarm(PillReminderNotificationMessage.class).interval);
    }

    @Test
    public void deleteAsksThenCancelKeepsAndOkRemovesRowAndAlarm() {
        save("Aspirin", "1", 0);
        PillReminderListActivity list = Robolectric.setupActivity(PillReminderListActivity.class);
        ListView rows = list.findViewById(android.R.id.list);

        rows.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, database().getAllPillReminders().size());
        assertEquals(1, alarmsFor(PillReminderNotificationMessage.class).size());

        rows.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(database().getAllPillReminders().isEmpty());
        assertTrue(alarmsFor(PillReminderNotificationMessage.class).isEmpty());
        assertEquals(0, rows.getAdapter().getCount());
    }
}
