/*
 * Checks the entry flow: MainActivity's Enter button starts LoginActivity, whose Doctor Login and
 * Patient Login buttons start the two login screens. Each test clicks a view found by its text and
 * compares the class name of the next intent that the Robolectric shadow recorded as started.
 */
package com.obvobex.cardiapp.activity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obvobex.cardiapp.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginChoiceTest {

    /**
     * Each call removes the intent it returns, so after the doctor click is checked, the patient
     * click's intent is the one read next.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void welcomeScreenEnterOpensLoginChoice() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        withText(main, "Welcome to CardiApp, care for your heart.");

        withText(main, "Enter").performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void loginChoiceOpensDoctorAndPatientLogins() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

        withText(login, "Doctor Login").performClick();
        assertEquals(DoctorLoginActivity.class.getName(), nextStarted(login));

        withText(login, "Patient Login").performClick();
        assertEquals(PatientLoginActivity.class.getName(), nextStarted(login));
    }
}
