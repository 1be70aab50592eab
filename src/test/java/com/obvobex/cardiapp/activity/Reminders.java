/*
 * Helpers shared by the reminder tests. They press screen buttons, fill the time and date picker
 * dialogs, move the interval spinner, follow started activities, and list alarms by the receiver
 * they target. Each step that clicks runs the main looper afterwards, so dialogs open and
 * listeners fire before the next step reads state. Alarms are matched by the class name in the
 * component of each alarm's saved Intent.
 */
package com.obvobex.cardiapp.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import com.obvobex.cardiapp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.obvobex.cardiapp.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the reminder screens: the pickers, the spinner, and the alarms that result. */
final class Reminders {
    private Reminders() {
    }

    /** An hour from now, or 23:59 when that is tomorrow: a time later today. */
    static Calendar laterToday() {
        // Adding an hour can cross midnight: at 23:30 it gives 00:30 tomorrow, which the day check
        // below catches and replaces with 23:59 today.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 1);
        // Compares the day of the year with a fresh reading of now; seconds and milliseconds are
        // left as they were.
        if (later.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            later = Calendar.getInstance();
            later.set(Calendar.HOUR_OF_DAY, 23);
            later.set(Calendar.MINUTE, 59);
        }
        return later;
    }

    static void pickTime(Activity activity, String button, Calendar time) {
        withText(activity, button).performClick();
        ShadowLooper.idleMainLooper();
        // The button is expected to open a TimePickerDialog; any other kind of dialog would fail
        // this cast.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Only the hour and minute are taken from time, so its date does not matter here.
        dialog.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        // The positive button delivers the set time to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void pickDate(Activity activity, String button, Calendar date) {
        withText(activity, button).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, and updateDate takes the month in the same zero-based
        // form.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void select(Activity activity, int position) {
        // Drains pending work first, so the spinner is ready before the selection is made.
        ShadowLooper.idleMainLooper();
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        // Spinner item-selected callbacks are posted rather than called inside setSelection, so
        // the looper is advanced 50 ms to deliver the callback.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** Opens the screen that the given one has just started, after checking that it is that screen. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the Intent, so each started screen can be opened only
        // once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Built from the started Intent, so the new screen receives the extras it was started
        // with.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** The scheduled alarms that broadcast to that receiver. */
    static List<ScheduledAlarm> alarmsFor(Class<?> receiver) {
        List<ScheduledAlarm> alarms = new ArrayList<>();
        // Only alarms that are still scheduled are listed, so cancelled ones drop out of the
        // result.
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (receiver.getName().equals(intentOf(alarm).getComponent().getClassName())) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    static Intent intentOf(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent();
    }
}
