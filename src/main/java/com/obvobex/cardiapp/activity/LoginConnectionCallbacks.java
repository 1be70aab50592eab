package com.obvobex.cardiapp.activity;

import android.os.Bundle;

class LoginConnectionCallbacks implements com.google.android.gms.common.api.q {

    final DoctorLoginActivity activity;

    LoginConnectionCallbacks(DoctorLoginActivity activity) {
        this.activity = activity;
    }

    // Called once the client is connected: read the last known location
    @Override
    public void a(Bundle connectionHint) {
        activity.location = com.google.android.gms.location.h.b.a(activity.apiClient);
        // The address lookup starts only when a location is available; with null, nothing further
        // happens here.
        if (activity.location != null) {
            activity.startAddressService();
        }
    }

    @Override
    public void a(int i) {

    }
}
