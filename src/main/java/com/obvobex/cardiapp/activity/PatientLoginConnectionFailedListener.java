/*
 * Handles a failed Google API client connection for the login screen by logging only the numeric
 * error code under the tag "Connection failed"; the activity is not touched.
 */
package com.obvobex.cardiapp.activity;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class PatientLoginConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
	final PatientLoginActivity activity;
	
	PatientLoginConnectionFailedListener(PatientLoginActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.i("Connection failed", String.valueOf(connectionResult.getErrorCode()));
	}
}
