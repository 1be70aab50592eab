/*
 * Checks that opening each dashboard starts its reporting IntentService, and that the service
 * posts the stored phone number with a date and a time to its path on a StandInServer. Robolectric
 * records the start without running the service, so report() runs it by hand and then reads the
 * forms the server received.
 */
package com.obvobex.cardiapp.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.obvobex.cardiapp.activity.DoctorDashboardActivity;
import com.obvobex.cardiapp.activity.PatientDashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsageReportTest {
    private StandInServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/accounts.txt"), "1.5.3", System.getProperty("stub.keystore")).start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the dashboard, runs the service it started as Android would, and returns what the server got. */
    private <S extends IntentService> Map<String, String> report(Class<? extends Activity> dashboard,
                                                               Class<S> service, String path) {
        Activity activity = Robolectric.setupActivity(dashboard);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        // Runs onHandleIntent on the test thread, so the post is done and recorded before the next
        // line looks.
        Robolectric.buildIntentService(service, started).create().handleIntent();
        // Exactly one form is expected, so a repeated post fails here too.
        assertEquals(1, server.received(path).size());
        return server.received(path).get(0);
    }

    @Test
    public void eachDashboardReportsSavedNumberDateAndTime() {
        // Both numbers are stored, in separate preference files, before either dashboard runs, so
        // each report proves that its service reads its own file: the doctor's must send
        // 9876543210, not the patient's 9123456780.
        context.getSharedPreferences("doctorPhoneNumber", 0).edit().putString("Doctor Mobile Number", "9876543210").commit();
        context.getSharedPreferences("patientPhoneNumber", 0).edit().putString("Patient Mobile Number", "9123456780").commit();

        Map<String, String> doctor = report(DoctorDashboardActivity.class, DoctorService.class,
                "/andriod/cardiapp/doctor_service.php");
        assertEquals("9876543210", doctor.get("phone_number"));
        // Date and time come from the clock, so only their presence is checked.
        assertFalse(doctor.get("date").isEmpty());
        assertFalse(doctor.get("time").isEmpty());

        Map<String, String> patient = report(PatientDashboardActivity.class, PatientService.class,
                "/andriod/cardiapp/patient_service.php");
        assertEquals("9123456780", patient.get("phone_number"));
        assertFalse(patient.get("date").isEmpty());
        assertFalse(patient.get("time").isEmpty());
    }
}
