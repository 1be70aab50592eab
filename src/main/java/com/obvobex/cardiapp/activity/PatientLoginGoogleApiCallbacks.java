/*
 * Once the login screen's Google API client connects, stores the fused provider's last known
 * location on the activity and, when there is one, starts the activity's address lookup.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

class PatientLoginGoogleApiCallbacks implements GoogleApiClient.ConnectionCallbacks {
	final PatientLoginActivity activity;
	
	PatientLoginGoogleApiCallbacks(PatientLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * A suspended connection is ignored.
	 */
	@Override
	public void onConnectionSuspended(int i) {
	}

	@Override
	public void onConnected(Bundle bundle) {
		// lastLocation can be null, so startAddressService runs only when a location came back.
		activity.lastLocation = LocationServices.FusedLocationApi.getLastLocation(activity.googleApiClient);
         
		if (activity.lastLocation != null) {
			activity.startAddressService();
		}
	}
}
