/*
 * Fires scheduled alarms through Robolectric's AlarmManager shadow and checks what they post. fire
 * delivers one alarm, runs the main looper so the receiver finishes, and looks up the notification
 * by the "Id" extra in the alarm's Intent. The test checks the pill and visit notification texts,
 * then fires the pill reminder's end alarm and checks that the reminder alarm is gone and its
 * PendingIntent cancelled.
 */
package com.obvobex.cardiapp.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.util.CancelAlarmBroadcastReceiver;
import com.obvobex.cardiapp.util.PillReminderNotificationMessage;
import com.obvobex.cardiapp.util.VisitReminderNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import static com.obvobex.cardiapp.Views.withText;
import static com.obvobex.cardiapp.activity.Reminders.alarmManager;
import static com.obvobex.cardiapp.activity.Reminders.alarmsFor;
import static com.obvobex.cardiapp.activity.Reminders.intentOf;
import static com.obvobex.cardiapp.activity.Reminders.pickDate;
import static com.obvobex.cardiapp.activity.Reminders.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmsTest {

    /**
     * Runs the looper after firing so the receiver's posted work has finished before the
     * notification is read.
     */
    private static Notification fire(ScheduledAlarm alarm) {
        shadowOf(alarmManager()).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id comes from the "Id" extra of the alarm's Intent, or 0 when that
        // extra is absent.
        return shadowOf(notifications).getNotification(intentOf(alarm).getIntExtra("Id", 0));
    }

    private static String text(Notification notification) {
        // Joins title and text as "title: text", for example "Pill Reminder: Take 1 of Aspirin".
        return notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                + notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void firedAlarmsNotifyAndTheEndAlarmCancelsTheReminder() {
        // Position 0 repeats every 6 hours, and the end is a year away, so the end alarm does not
        // fire by itself during the test.
        PillRemindersTest.save("Aspirin", "1", 0, 365);
        assertEquals("Pill Reminder: Take 1 of Aspirin", text(fire(alarmsFor(PillReminderNotificationMessage.class).get(0))));

        VisitReminderActivity visit = Robolectric.setupActivity(VisitReminderActivity.class);
        ((EditText) visit.findViewById(R.id.doctorNameEditText)).setText("Rao");
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.add(Calendar.DAY_OF_YEAR, 7);
        // Date and time are both a week ahead, so the visit is in the future.
        pickDate(visit, "Set Date", nextWeek);
        pickTime(visit, "Set Time", nextWeek);
        withText(visit, "Save").performClick();
        ScheduledAlarm visitAlarm = alarmsFor(VisitReminderNotificationMessage.class).get(0);
        // Only the prefix is compared because the rest of the text holds the visit date, which
        // changes from day to day.
        assertTrue(text(fire(visitAlarm)).startsWith("Visit Reminder: Visit Dr. Rao on "));

        // Kept before the end alarm fires so its PendingIntent can still be checked once the alarm
        // has left the schedule.
        ScheduledAlarm pill = alarmsFor(PillReminderNotificationMessage.class).get(0);
        // The end alarm holds the pill alarm's PendingIntent under "Key", so firing it should
        // remove and cancel that alarm.
        shadowOf(alarmManager()).fireAlarm(alarmsFor(CancelAlarmBroadcastReceiver.class).get(0));
        ShadowLooper.idleMainLooper();
        assertTrue(alarmsFor(PillReminderNotificationMessage.class).isEmpty());
        assertTrue(shadowOf(pill.operation).isCanceled());
    }
}
