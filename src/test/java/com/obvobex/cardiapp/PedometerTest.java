/*
 * Drives PedometerActivity in Robolectric through its buttons, moving the GPS fix and the clock by
 * hand and reading the text shown. One test checks the time, straight-line distance and speed
 * between Start and Stop. The other checks that destroying the screen while the timer runs leaves
 * no pending callback.
 */
package com.obvobex.cardiapp;

import android.os.Looper;
import android.widget.TextView;

import com.obvobex.cardiapp.activity.DoctorLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

    private static String shown(PedometerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The timer re-posts itself at once until Stop, so the looper is run a task at a time. */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test
    public void startTimesAndStopShowsStraightLineDistanceAndSpeed() {
        PedometerActivity activity = Robolectric.setupActivity(PedometerActivity.class);
        // Runs what setup posted before the GPS fix is set.
        ShadowLooper.idleMainLooper();
        DoctorLoginTest.setDeviceLocation(activity, true, 20.2961, 85.8245);

        activity.findViewById(R.id.btn_pedo_start).performClick();
        assertEquals("0.00 m", shown(activity, R.id.tv_distance));
        assertEquals("0.00 m/s", shown(activity, R.id.tv_speed));
        tick();
        assertEquals("0:00", shown(activity, R.id.tv_time));

        // 100 s later, the fix is 0.001 degrees of latitude further north; the next tick shows
        // 1:40, which is 100 s as minutes and seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
        DoctorLoginTest.setDeviceLocation(activity, true, 20.2971, 85.8245);
        tick();
        assertEquals("1:40", shown(activity, R.id.tv_time));

        activity.findViewById(R.id.btn_pedo_stop).performClick();
        // 0.001 degrees of latitude is about 111.19 m on the mean Earth radius. The pattern allows
        // further digits, and the shown text doubles as the failure message.
        assertTrue(shown(activity, R.id.tv_distance), shown(activity, R.id.tv_distance).matches("111\\.19\\d* m"));
        // 111.19 m over 100 s is about 1.11 m/s, which the screen is expected to show as 1 m/s.
        assertEquals("1 m/s", shown(activity, R.id.tv_speed));
    }

    @Test
    public void leavingWithoutStopEndsTheTimer() {
        ActivityController<PedometerActivity> screen = Robolectric.buildActivity(PedometerActivity.class).setup();
        PedometerActivity activity = screen.get();
        activity.findViewById(R.id.btn_pedo_start).performClick();

        screen.pause().stop().destroy();
        // handler and timerRunnable are read directly from the activity, which this test in the
        // same package can reach.
        assertFalse(activity.handler.hasCallbacks(activity.timerRunnable));
    }
}
