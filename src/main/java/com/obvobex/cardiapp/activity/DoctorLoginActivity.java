/*
 * Doctor sign-in screen. It validates the phone number and password, checks for a connected
 * network, then runs DoctorLoginTask with both values. Alongside login it keeps a GoogleApiClient
 * for location services connected while the screen is visible and requires an enabled location
 * provider, showing a dialog otherwise. An address string comes back from
 * FetchAddressIntentService through AddressResultReceiver into the address field. If DoctorSession
 * already reports a login, onCreate opens the dashboard and onResume finishes this screen.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.service.FetchAddressIntentService;
import com.obvobex.cardiapp.util.DoctorSession;

public class DoctorLoginActivity extends AppCompatActivity {

    EditText phoneInput;
    private EditText passwordInput;

    DoctorSession sessionManager;
    GoogleApiClient apiClient;
    GoogleApiClient.ConnectionCallbacks connectionCallbacks = new LoginConnectionCallbacks(this);
    GoogleApiClient.OnConnectionFailedListener connectionFailedListener
            = new LoginConnectionFailedListener(this);

    /**
     * Sent to FetchAddressIntentService by startAddressService; it must be assigned before that
     * call, or a null extra is sent.
     */
    Location location;
    private LocationManager locationManager;
    ProgressDialog progressDialog;

    private AddressResultReceiver addressResultReceiver;
    String address;

    /**
     * Writes the same file and key that DoctorDashboardActivity reads. apply() updates memory at
     * once and writes to disk in the background.
     */
    final void saveDoctorMobileNumber(String mobileNumber) {
        SharedPreferences preferences = getSharedPreferences("doctorPhoneNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Doctor Mobile Number", mobileNumber);
        editor.apply();
    }

    final void startAddressService() {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        // These extra keys must match the keys FetchAddressIntentService reads, so keep them
        // exactly as they are.
        intent.putExtra("com.obvobex.epilife.RECEIVER", addressResultReceiver);
        intent.putExtra("com.obvobex.epilife.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    public boolean isValidMobileNumber(String number) {
        // Accepts an optional leading plus followed by 10 to 13 digits and nothing else.
        // "0123456789" and "+910123456789" pass; spaces, dashes or only 9 digits fail.
        return number.matches("^[+]?[0-9]{10,13}$");
    }

    protected synchronized void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A null manager, a null list or no
     * connected entry gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo infoList[] = connManager.getAllNetworkInfo();

            if (infoList != null) {
                for (NetworkInfo temp : infoList) {
                    if (temp.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void loginButtonClick(View view) {

        // Checks run in order and only the first failure is reported: empty fields, then number
        // format, then connectivity.
        if (phoneInput.getText().toString().isEmpty() ||
                passwordInput.getText().toString().isEmpty()) {
            Toast.makeText(this, "Some fields are missing", Toast.LENGTH_SHORT).show();
        } else if (!isValidMobileNumber(phoneInput.getText().toString())) {
            Toast.makeText(DoctorLoginActivity.this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (!isNetworkAvailable()) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            String mobileNumber = phoneInput.getText().toString();
            String password = passwordInput.getText().toString();
            new DoctorLoginTask(this).execute(mobileNumber, password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 the client connects only if GPS or network location is now enabled.
        // Otherwise nothing happens until the next onResume check.
        if (requestCode == 100) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                apiClient.connect();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_login);

        phoneInput = (EditText) findViewById(R.id.phoneEditText);
        passwordInput = (EditText) findViewById(R.id.passwordEditText);

        sessionManager = new DoctorSession(this);
        buildApiClient();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The Handler is created here on the main thread, so onReceiveResult runs on the main
        // thread.
        addressResultReceiver = new AddressResultReceiver(this, new Handler());

        // The dashboard starts without finishing this activity. onResume finishes it instead, but
        // only when a location provider is enabled.
        if (sessionManager.isLoggedIn()) {
            Intent intent = new Intent(this, DoctorDashboardActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While both providers are off, the dialog is shown on every resume and neither finish nor
        // connect happens.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DoctorLoginActivity.this);
            builder.setTitle("Location Disabled");
            builder.setMessage("Please enable your location");
            builder.setPositiveButton("OK", new LocationSettingsDialogListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            if (sessionManager.isLoggedIn()) {
                finish();
            } else {
                apiClient.connect();
            }
        }
    }

    class AddressResultReceiver extends ResultReceiver {
        final DoctorLoginActivity activity;

        public AddressResultReceiver(DoctorLoginActivity doctorLoginActivity, Handler handler) {
            super(handler);
            activity = doctorLoginActivity;
        }

        // Receives the result from FetchAddressIntentService
        /* Store result in variable if the result code reports success */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // The string is read before the code is checked. On a non-zero code it is dropped and
            // the previous address stays.
            String address = resultData.getString("com.obvobex.epilife.RESULT_DATA_KEY");

            if (resultCode == 0) {
                activity.address = address;
            }
        }
    }
}
