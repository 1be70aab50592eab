/*
 * Logs the error code under the tag "Connection failed" when the Google API client cannot connect;
 * nothing is retried or resolved here.
 */
package com.obvobex.cardiapp.activity;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class LoginConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    final DoctorLoginActivity activity;

    LoginConnectionFailedListener(DoctorLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Connection failed", String.valueOf(connectionResult.getErrorCode()));
    }
}
