/*
 * Receives connection events for the activity's Google API client. Once connected, it starts the
 * address lookup if a location is available.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

class LoginConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    final DoctorLoginActivity activity;

    LoginConnectionCallbacks(DoctorLoginActivity activity) {
        this.activity = activity;
    }

    // Called once the client is connected: read the last known location
    @Override
    public void onConnected(Bundle connectionHint) {
        // The fused provider returns null when it holds no last location, and in that case no
        // address service is started.
        activity.location = LocationServices.FusedLocationApi.getLastLocation(activity.apiClient);
        if (activity.location != null) {
            activity.startAddressService();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
