/*
 * Drives the patient dashboard, which opens with a language dialog. The chosen language is stored
 * in the "setLocale" preferences under "Locale" and applied to the resources configuration. One
 * test picks a language and checks the stored name, the locale, and that the diabetes leaflet for
 * that language is written to the app's files and opened. The other cancels the dialog and checks
 * that nothing is stored, the English hypertension leaflet opens, and each button starts its own
 * screen. Spinner choices go through DoctorDashboardTest.choose, whose returned Intent is
 * inspected.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvobex.cardiapp.PedometerActivity;
import com.obvobex.cardiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.obvobex.cardiapp.Views.withText;
import static com.obvobex.cardiapp.activity.DoctorDashboardTest.choose;
import static com.obvobex.cardiapp.activity.DoctorDashboardTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientDashboardTest {

    /**
     * Returns the empty string when no language has been saved, which the cancel test relies on.
     */
    private static String savedLanguage(PatientDashboardActivity dashboard) {
        return dashboard.getSharedPreferences("setLocale", 0).getString("Locale", "");
    }

    @Test
    public void chosenLanguageIsSavedAndPicksTheLeaflet() {
        PatientDashboardActivity dashboard = Robolectric.setupActivity(PatientDashboardActivity.class);
        // Item 3 of the language list is the one the asserts below expect to be Tamil.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);

        assertEquals("Tamil", savedLanguage(dashboard));
        assertEquals("ta", dashboard.getResources().getConfiguration().locale.getLanguage());
        // In these tests disease position 1 opens the diabetes leaflet and position 2 the
        // hypertension one.
        Intent pdf = choose(dashboard, R.id.diseaseDetailersSpinner, 1);
        // The leaflet must exist with content in the files directory, not merely be named in the
        // Intent.
        assertTrue(new File(dashboard.getFilesDir(), "diabetes-tamil.pdf").length() > 0);
        assertTrue(pdf.getData().toString().endsWith("/diabetes-tamil.pdf"));
    }

    @Test
    public void cancelGivesEnglishWithoutSavingAndButtonsOpenTheirScreens() {
        PatientDashboardActivity dashboard = Robolectric.setupActivity(PatientDashboardActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dialog's cancel handling run before the preferences are read.
        ShadowLooper.idleMainLooper();

        assertEquals("", savedLanguage(dashboard));
        // With no language saved, the leaflet name has no language suffix: "hypertension.pdf", not
        // "hypertension-tamil.pdf".
        assertTrue(choose(dashboard, R.id.diseaseDetailersSpinner, 2).getData().toString().endsWith("/hypertension.pdf"));
        assertEquals(DoInDiabetesActivity.class.getName(), screen(choose(dashboard, R.id.doAndDontSpinner, 1)));

        // getNextStartedActivity consumes each started Intent, so every click is checked straight
        // after it, pairing each button with its screen.
        withText(dashboard, "Precautions").performClick();
        assertEquals(PrecautionsActivity.class.getName(), screen(shadowOf(dashboard).getNextStartedActivity()));
        withText(dashboard, "Visit Reminder").performClick();
        assertEquals(VisitReminderActivity.class.getName(), screen(shadowOf(dashboard).getNextStartedActivity()));
        withText(dashboard, "Pill Reminder").performClick();
        assertEquals(PillReminderActivity.class.getName(), screen(shadowOf(dashboard).getNextStartedActivity()));
        withText(dashboard, "Pedometer").performClick();
        assertEquals(PedometerActivity.class.getName(), screen(shadowOf(dashboard).getNextStartedActivity()));
    }
}
