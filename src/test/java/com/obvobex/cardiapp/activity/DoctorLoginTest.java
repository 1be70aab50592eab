/*
 * Exercises DoctorLoginActivity against a StandInServer loaded from stubs/accounts.txt, with
 * Geocoder shadowed by AddressGeocoder and a fresh GPS fix. A login runs in this order: set up the
 * screen, run the FetchAddressIntentService it started, fill in number and password, click Login
 * and idle. The tests then read what the server received and stored, the doctor session and the
 * started activities. The four-argument setDeviceLocation is public because PedometerTest calls it
 * from another package.
 */
package com.obvobex.cardiapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;

import com.obvobex.cardiapp.AddressGeocoder;
import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.service.FetchAddressIntentService;
import com.obvobex.cardiapp.util.DoctorSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import standin.StandInServer;

import static com.obvobex.cardiapp.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddressGeocoder.class)
public class DoctorLoginTest {
    /**
     * Path of the login form; received(LOGIN) lists the forms posted there, one map of fields per
     * request.
     */
    static final String LOGIN = "/andriod/cardiapp/doctor_login.php";
    private StandInServer server;
    private Context context;

    @Before
    public void startServerWithDeviceLocation() throws Exception {
        // A new server per test, so the received lists start empty. Its second argument, the
        // version it publishes, is 1.5.3 here; AppStart reads that argument from
        // published.version.
        server = new StandInServer(Paths.get("stubs/accounts.txt"), "1.5.3", System.getProperty("stub.keystore")).start();
        // AsyncTasks run inline from here on, so a login's request and reply complete within the
        // click and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = RuntimeEnvironment.getApplication();
        setDeviceLocation(context, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The device's GPS on or off, with a last fix in Bhubaneswar. */
    static void setDeviceLocation(Context context, boolean gpsOn) {
        setDeviceLocation(context, gpsOn, 20.2961, 85.8245);
    }

    /** The device's GPS on or off, with a last fix at that position; the network provider off. */
    public static void setDeviceLocation(Context context, boolean gpsOn, double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        // With the network provider off, LocationTracker sees only this GPS fix, or no enabled
        // provider when gpsOn is false.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the address lookup that the login screen started, as Android would. */
    static void runAddressService(Activity activity) {
        // Robolectric records a started service without running it; the intent is taken from that
        // record and must target FetchAddressIntentService.
        Intent lookup = shadowOf(activity).getNextStartedService();
        assertEquals(FetchAddressIntentService.class.getName(), lookup.getComponent().getClassName());
        // handleIntent runs the lookup synchronously through the AddressGeocoder shadow; the idle
        // then lets the receiver's result reach the screen.
        Robolectric.buildIntentService(FetchAddressIntentService.class, lookup).create().handleIntent();
        ShadowLooper.idleMainLooper();
    }

    static void submit(Activity activity, String number, String password) {
        ((EditText) activity.findViewById(R.id.phoneEditText)).setText(number);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        // Found by the button's text; the idle runs what the click posted, including the login's
        // result.
        withText(activity, "Login").performClick();
        ShadowLooper.idleMainLooper();
    }

    private DoctorLoginActivity loginWith(String number, String password) {
        DoctorLoginActivity activity = Robolectric.setupActivity(DoctorLoginActivity.class);
        // The address lookup runs before submit, so the location is known when the form is sent.
        runAddressService(activity);
        submit(activity, number, password);
        return activity;
    }

    @Test
    public void loginSendsAddressAndOpensDashboard() {
        DoctorLoginActivity activity = loginWith("9876543210", "heart123");

        // The shadow's joined two-line address is posted as the location field and is what
        // server.location reports for this doctor's number.
        assertEquals(AddressGeocoder.ADDRESS, server.received(LOGIN).get(0).get("location"));
        assertEquals(AddressGeocoder.ADDRESS, server.location("doctor", "9876543210"));
        assertTrue(new DoctorSession(context).isLoggedIn());
        assertEquals("9876543210", context.getSharedPreferences("doctorPhoneNumber", 0)
                .getString("Doctor Mobile Number", ""));
        assertEquals(DoctorDashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysLoggedOut() {
        DoctorLoginActivity activity = loginWith("9876543210", "wrong");

        // The wrong password is still posted, exactly once, yet the session stays off and no
        // screen starts.
        assertEquals(1, server.received(LOGIN).size());
        assertFalse(new DoctorSession(context).isLoggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void badInputAndNoNetworkEachToastAndSendNothing() {
        loginWith("", "heart123");
        assertEquals("Some fields are missing", ShadowToast.getTextOfLatestToast());

        loginWith("98765", "heart123");
        assertEquals("Invalid Mobile Number", ShadowToast.getTextOfLatestToast());

        // Turns off the default network for the rest of this test, so the third try fails on
        // connectivity even with valid input.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        loginWith("9876543210", "heart123");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        // All three tries share one server, so an empty list shows that none of them posted a
        // form.
        assertTrue(server.received(LOGIN).isEmpty());
    }

    @Test
    public void locationOffAsksForSettingsAndLoggedInGoesStraightToDashboard() {
        setDeviceLocation(context, false);
        DoctorLoginActivity activity = Robolectric.setupActivity(DoctorLoginActivity.class);
        // With GPS and network both off, the screen shows a dialog at once; its positive button
        // asks for location settings with request code 100.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(100, settings.requestCode);

        // A stored logged-in flag makes a new login screen start the dashboard without any input.
        new DoctorSession(context).setLoggedIn(true);
        DoctorLoginActivity again = Robolectric.setupActivity(DoctorLoginActivity.class);
        assertEquals(DoctorDashboardActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
