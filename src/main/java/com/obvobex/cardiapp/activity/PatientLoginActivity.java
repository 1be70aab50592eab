/*
 * Handles patient sign-in. The phone and password fields are checked for content, then the phone
 * format, then network state, before both values go to a background login task. While the screen
 * is visible and a location provider is on, it keeps a Google API location client connected. A
 * result receiver stores a street address from FetchAddressIntentService into addressText. A
 * stored session sends the user straight to the dashboard.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.obvobex.cardiapp.util.PatientSession;

public class PatientLoginActivity extends AppCompatActivity
{
    /**
     * Field initializers run before onCreate, so these listeners exist by the time
     * buildGoogleApiClient passes them to the builder.
     */
    GoogleApiClient.ConnectionCallbacks connectionCallbacks = new PatientLoginGoogleApiCallbacks(PatientLoginActivity.this);
    GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new PatientLoginConnectionFailedListener(PatientLoginActivity.this);
    /**
     * Built in onCreate; onResume, onPause and onActivityResult all use it, so it must not be
     * touched before onCreate runs.
     */
    GoogleApiClient googleApiClient;
    ProgressDialog progressDialog;
    String addressText;
    PatientSession patientSession;
    Location lastLocation;
    EditText phoneEditText;
    private EditText passwordEditText;
    private LocationManager locationManager;
    private AddressResultReceiver addressResultReceiver;

    final void savePatientMobileNumber(String patientMobileNumber)
    {
        // The value goes into the private preferences file "patientPhoneNumber" under the key
        // "Patient Mobile Number"; apply writes it to disk in the background.
        SharedPreferences sharedPreferences = getSharedPreferences("patientPhoneNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Patient Mobile Number", patientMobileNumber);
        editor.apply();
    }

    final void startAddressService()
    {
        // The service gets the receiver and whatever lastLocation holds at call time, and its
        // answer comes back through AddressResultReceiver.onReceiveResult.
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.obvobex.epilife.RECEIVER", addressResultReceiver);
        intent.putExtra("com.obvobex.epilife.LOCATION_DATA_EXTRA", lastLocation);
        startService(intent);
    }

    public boolean isValidMobileNumber(String number)
    {
        // Accepts an optional leading plus and then 10 to 13 digits, with nothing else:
        // "+919876543210" (plus and 12 digits) passes, while "98765" and "98765-43210" fail.
        String regEx = "^[+]?[0-9]{10,13}$";
        return number.matches(regEx);
    }

    protected synchronized void buildGoogleApiClient()
    {
        googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(connectionCallbacks).addOnConnectionFailedListener(connectionFailedListener).addApi(LocationServices.API).build();
    }

    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null)
        {
            // Returns true at the first entry in the CONNECTED state; no manager, no info array,
            // or no connected entry all give false.
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null)
            {
                for (NetworkInfo networkInfo : info)
                {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100, the client connects only if GPS or network location is now on. Any
        // other result leaves it disconnected until the next onResume.
        if (requestCode == 100)
        {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                googleApiClient.connect();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_login);

        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);

        patientSession = new PatientSession(this);

        buildGoogleApiClient();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // The Handler is created on the main thread here, so onReceiveResult runs on that thread
        // and can write addressText directly.
        addressResultReceiver = new AddressResultReceiver(PatientLoginActivity.this, new Handler());

        // A logged-in patient is sent to the dashboard at once; onResume then finishes this screen
        // if location is on.
        if (patientSession.isLoggedIn())
        {
            Intent intent = new Intent(PatientLoginActivity.this, PatientDashboardActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // disconnect is called only when connected, so pausing before the connection completes
        // does nothing here.
        if (googleApiClient.isConnected())
            googleApiClient.disconnect();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // With both providers off, the dialog is shown and no connection is attempted; the client
        // connects only when GPS or network location is enabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        {
            new AlertDialog.Builder(PatientLoginActivity.this)
                    .setTitle("Location Disabled").setMessage("Please enable your location")
                    .setPositiveButton("OK", new PatientLoginLocationDialogListener(PatientLoginActivity.this))
                    .create().show();
        }
        else
        {
            if (patientSession.isLoggedIn())
                finish();
            else
                googleApiClient.connect();
        }
    }

    public void submitButtonClick(View view)
    {
        // Checks run in a fixed order and each failure shows a single toast: missing fields first,
        // then the number format, then network state. For example, "12345" with a password gives
        // "Invalid Mobile Number" without checking the network.
        if (!phoneEditText.getText().toString().isEmpty() && !passwordEditText.getText().toString().isEmpty())
        {
            if (isValidMobileNumber(phoneEditText.getText().toString()))
            {
                if(isNetworkAvailable())
                {
                    String phone = phoneEditText.getText().toString();
                    String password = passwordEditText.getText().toString();
                    // Only input that passed all three checks reaches the task, as phone then
                    // password.
                    new PatientLoginTask(PatientLoginActivity.this).execute(phone, password);
                }
                else
                {
                    Toast.makeText(PatientLoginActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(PatientLoginActivity.this, "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(PatientLoginActivity.this, "Some fields are missing", Toast.LENGTH_SHORT).show();
        }
    }

    class AddressResultReceiver extends ResultReceiver
    {
        final PatientLoginActivity activity;

        public AddressResultReceiver(PatientLoginActivity activity, Handler handler)
        {
            super(handler);
            this.activity = activity;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData)
        {
            // A result code of 0 stores the address. Any other code leaves addressText at its
            // previous value.
            String addressOutput = resultData.getString("com.obvobex.epilife.RESULT_DATA_KEY");
            if (resultCode == 0)
            {
                activity.addressText = addressOutput;
            }
        }
    }
}
