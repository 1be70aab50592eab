/*
 * Opens DoctorDashboardActivity and checks, through Robolectric's record of started activities,
 * which screen each spinner entry and button launches. choose selects a spinner position, lets the
 * main looper run the selection, and returns the next started intent, which is null when nothing
 * was started. screen reduces that intent to its class name.
 */
package com.obvobex.cardiapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.obvobex.cardiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.obvobex.cardiapp.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoctorDashboardTest {

    /** Chooses an entry of a dashboard spinner as a person would, and returns the screen it opened. */
    static Intent choose(Activity dashboard, int spinnerId, int position) {
        // Runs work left over from setup first, so the selection below is the only new one.
        ShadowLooper.idleMainLooper();
        ((Spinner) dashboard.findViewById(spinnerId)).setSelection(position);
        // Advances 50 ms of looper time so the work the selection posts runs before the started
        // intent is read.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void spinnersAndButtonsOpenTheirScreens() {
        DoctorDashboardActivity dashboard = Robolectric.setupActivity(DoctorDashboardActivity.class);

        // Entry 1 of that spinner copies diabetes.pdf into the app's files directory and views the
        // copy as application/pdf through its file: URI.
        Intent pdf = choose(dashboard, R.id.diseaseDetailersSpinner, 1);
        File copy = new File(dashboard.getFilesDir(), "diabetes.pdf");
        assertTrue(copy.length() > 0);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertEquals("file://" + copy.getPath(), pdf.getData().toString());

        assertEquals(DontInHypertensionActivity.class.getName(), screen(choose(dashboard, R.id.doAndDontSpinner, 4)));
        assertEquals(LatestTrialsActivity.class.getName(), screen(choose(dashboard, R.id.newsUpdateSpinner, 2)));

        withText(dashboard, "Risk Calculator").performClick();
        assertEquals(RiskCalculatorActivity.class.getName(), screen(shadowOf(dashboard).getNextStartedActivity()));
        withText(dashboard, "Precautions").performClick();
        assertEquals(PrecautionsActivity.class.getName(), screen(shadowOf(dashboard).getNextStartedActivity()));
    }
}
