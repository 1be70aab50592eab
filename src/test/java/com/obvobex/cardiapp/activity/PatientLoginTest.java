/*
 * Runs the patient login against a StandInServer loaded from stubs/accounts.txt, with
 * AddressGeocoder registered as a Robolectric shadow. Before each test the server starts and
 * paused AsyncTasks are set to run inline; after each test the server stops. The test turns device
 * location on, lets the address service run, submits a phone number and password, then checks the
 * location the server stored, the session, the saved phone number and the next screen.
 */
package com.obvobex.cardiapp.activity;

import android.content.Context;

import com.obvobex.cardiapp.AddressGeocoder;
import com.obvobex.cardiapp.util.PatientSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressGeocoder.class)
public class PatientLoginTest {
    /**
     * A new server is created in startServer and stopped in stopServer, so no server state carries
     * between tests.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(Paths.get("stubs/accounts.txt"), "1.5.3", System.getProperty("stub.keystore")).start();
        // With Runnable::run as the executor, AsyncTask work runs on the calling thread, so the
        // login's background work finishes before submit returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginSendsAddressAndOpensDashboard() {
        Context context = RuntimeEnvironment.getApplication();
        // Location is switched on before the activity is set up, so the activity starts with
        // location already enabled.
        DoctorLoginTest.setDeviceLocation(context, true);
        PatientLoginActivity activity = Robolectric.setupActivity(PatientLoginActivity.class);
        DoctorLoginTest.runAddressService(activity);

        DoctorLoginTest.submit(activity, "9123456780", "care789");

        // The server keeps the location per role and phone number, and it must equal the address
        // the AddressGeocoder shadow supplies.
        assertEquals(AddressGeocoder.ADDRESS, server.location("patient", "9123456780"));
        assertTrue(new PatientSession(context).isLoggedIn());
        // The default "" cannot match, so this passes only if the login wrote the number under
        // "Patient Mobile Number".
        assertEquals("9123456780", context.getSharedPreferences("patientPhoneNumber", 0)
                .getString("Patient Mobile Number", ""));
        assertEquals(PatientDashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
