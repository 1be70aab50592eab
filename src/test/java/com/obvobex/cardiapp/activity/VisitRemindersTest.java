/*
 * Drives visit reminders end to end: VisitReminderActivity saves a doctor, a date, a time and a
 * remind-before choice, and the tests read the rows back through VisitReminderDatabaseHelper and
 * the alarms scheduled for VisitReminderNotificationMessage. Choice 0 sets an alarm 2 hours before
 * the visit, 1 sets one 24 hours before, and 2 sets both, as the saved texts and alarm times show.
 * The list screen opens the edit screen, whose Update must reschedule, and its delete button
 * removes both the row and its alarms after a Yes.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.database.VisitReminderDatabaseHelper;
import com.obvobex.cardiapp.util.VisitReminder;
import com.obvobex.cardiapp.util.VisitReminderNotificationMessage;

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
import java.util.Collections;
import java.util.List;

import static com.obvobex.cardiapp.Views.withText;
import static com.obvobex.cardiapp.activity.Reminders.alarmManager;
import static com.obvobex.cardiapp.activity.Reminders.alarmsFor;
import static com.obvobex.cardiapp.activity.Reminders.open;
import static com.obvobex.cardiapp.activity.Reminders.pickDate;
import static com.obvobex.cardiapp.activity.Reminders.pickTime;
import static com.obvobex.cardiapp.activity.Reminders.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitRemindersTest {
    /**
     * A long, so 24 * HOUR (86,400,000 ms) and its subtraction from epoch milliseconds stay in
     * long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private static List<VisitReminder> saved() {
        return new VisitReminderDatabaseHelper(RuntimeEnvironment.getApplication()).getAllVisitReminders();
    }

    /** A visit at 10:30, that many days from now. */
    private static Calendar daysAhead(int days) {
        // Seconds and milliseconds stay those of now, so the expected alarm times are taken from
        // the saved reminders rather than from this Calendar.
        Calendar visit = Calendar.getInstance();
        visit.add(Calendar.DAY_OF_YEAR, days);
        visit.set(Calendar.HOUR_OF_DAY, 10);
        visit.set(Calendar.MINUTE, 30);
        return visit;
    }

    private static VisitReminderActivity save(String doctor, Calendar visit, int remindBefore) {
        VisitReminderActivity activity = Robolectric.setupActivity(VisitReminderActivity.class);
        ((EditText) activity.findViewById(R.id.doctorNameEditText)).setText(doctor);
        pickDate(activity, "Set Date", visit);
        pickTime(activity, "Set Time", visit);
        select(activity, remindBefore);
        withText(activity, "Save").performClick();
        return activity;
    }

    /**
     * Sorted ascending, so the comparison does not depend on the order in which the alarms were
     * set or reported.
     */
    private static List<Long> alarmTimes() {
        List<Long> times = new ArrayList<>();
        for (ScheduledAlarm alarm : alarmsFor(VisitReminderNotificationMessage.class)) {
            times.add(alarm.triggerAtTime);
        }
        Collections.sort(times);
        return times;
    }

    @Test
    public void remindBeforeChoicesScheduleTheirAlarmsAndEditReschedules() {
        save("Dr. Rao", daysAhead(3), 0);
        save("Dr. Das", daysAhead(5), 1);
        VisitReminderActivity activity = save("Dr. Sen", daysAhead(7), 2);

        List<VisitReminder> visits = saved();
        assertEquals("Dr. Rao", visits.get(0).getDoctorName());
        assertEquals("24 Hours", visits.get(1).getRemindsBeforeTime());
        assertEquals("10:30", visits.get(2).getSetTime());
        long rao = visits.get(0).getTimeInMilliseconds();
        long das = visits.get(1).getTimeInMilliseconds();
        long sen = visits.get(2).getTimeInMilliseconds();
        // Rao at 3 days with choice 0 gives only the 2-hour alarm, Das at 5 days with choice 1
        // only the 24-hour one, and Sen at 7 days with choice 2 both. Sorted, the four run Rao-2h,
        // Das-24h, Sen-24h, Sen-2h.
        assertEquals(Arrays.asList(rao - 2 * HOUR, das - 24 * HOUR, sen - 24 * HOUR, sen - 2 * HOUR), alarmTimes());

        shadowOf(activity).clickMenuItem(R.id.action_view_reminders);
        VisitRemindersListActivity list = open(activity, VisitRemindersListActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        assertEquals("Doctor Name: Dr. Rao", ((TextView) rows.getChildAt(0).findViewById(R.id.doctorNameTextView)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.editButton).performClick();
        UpdateVisitReminderActivity edit = open(list, UpdateVisitReminderActivity.class);
        assertEquals("Dr. Rao", ((EditText) edit.findViewById(R.id.doctorNameEditText)).getText().toString());
        // The edit screen's buttons show the saved date and time, so they are found by those texts
        // and not by Set Date and Set Time.
        pickDate(edit, visits.get(0).getSetDate(), daysAhead(4));
        pickTime(edit, "10:30", daysAhead(4));
        select(edit, 1);
        withText(edit, "Update").performClick();

        VisitReminder updated = saved().get(0);
        assertEquals("24 Hours", updated.getRemindsBeforeTime());
        // Moving Rao to day 4 with choice 1 replaces the 2-hour alarm with one 24 hours before the
        // new time, which still sorts first; Das and Sen keep theirs.
        assertEquals(Arrays.asList(updated.getTimeInMilliseconds() - 24 * HOUR, das - 24 * HOUR, sen - 24 * HOUR, sen - 2 * HOUR),
                alarmTimes());
    }

    /** The edit screen of the first reminder in the list. */
    private static UpdateVisitReminderActivity editFirst() {
        VisitRemindersListActivity list = Robolectric.setupActivity(VisitRemindersListActivity.class);
        ((ListView) list.findViewById(android.R.id.list)).getChildAt(0).findViewById(R.id.editButton).performClick();
        return open(list, UpdateVisitReminderActivity.class);
    }

    @Test
    public void editOfTheNameOnlyKeepsTimeAndRemindBeforeAndOneChoiceDropsTheOtherAlarm() {
        save("Dr. Sen", daysAhead(7), 2);
        long sen = saved().get(0).getTimeInMilliseconds();
        UpdateVisitReminderActivity edit = editFirst();
        ((EditText) edit.findViewById(R.id.doctorNameEditText)).setText("Dr. Sen Gupta");
        ShadowLooper.idleMainLooper();
        withText(edit, "Update").performClick();

        VisitReminder updated = saved().get(0);
        assertEquals("Dr. Sen Gupta", updated.getDoctorName());
        // A name-only edit must keep the instant and the Both choice, and leave exactly the same
        // two alarms, not a second pair.
        assertEquals(sen, updated.getTimeInMilliseconds());
        assertEquals("Both 2 and 24 Hours", updated.getRemindsBeforeTime());
        assertEquals(Arrays.asList(sen - 24 * HOUR, sen - 2 * HOUR), alarmTimes());

        edit = editFirst();
        select(edit, 0);
        withText(edit, "Update").performClick();
        // Choice 0 cancels the 24-hour alarm instead of leaving it beside the new 2-hour one.
        assertEquals(Collections.singletonList(sen - 2 * HOUR), alarmTimes());
    }

    @Test
    public void aPastAlarmIsSetAtItsOwnSaveAndNotAgainAtTheNextOne() {
        Calendar inAnHour = Calendar.getInstance();
        inAnHour.add(Calendar.HOUR_OF_DAY, 1);
        // With choice 1 the alarm falls 24 hours before a visit an hour away, which is 23 hours in
        // the past, yet this save still sets it once.
        save("Dr. Rao", inAnHour, 1);
        List<ScheduledAlarm> late = alarmsFor(VisitReminderNotificationMessage.class);
        assertEquals(1, late.size());
        shadowOf(alarmManager()).fireAlarm(late.get(0));

        // The fired past alarm must not be set again: after this save only Sen's 2-hour alarm
        // remains.
        save("Dr. Sen", daysAhead(7), 0);
        assertEquals(Collections.singletonList(saved().get(1).getTimeInMilliseconds() - 2 * HOUR), alarmTimes());
    }

    @Test
    public void deleteWithYesRemovesRowAndAlarms() {
        save("Dr. Sen", daysAhead(7), 2);
        VisitRemindersListActivity list = Robolectric.setupActivity(VisitRemindersListActivity.class);
        ListView rows = list.findViewById(android.R.id.list);

        rows.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        // The positive button is the Yes of the delete confirmation; idling then runs what the
        // click posted to the main looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(saved().isEmpty());
        assertTrue(alarmsFor(VisitReminderNotificationMessage.class).isEmpty());
        // The same ListView's adapter is now empty, so the list refreshes without being reopened.
        assertEquals(0, rows.getAdapter().getCount());
    }
}
