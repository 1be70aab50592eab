package com.obvobex.cardiapp.activity;

import android.os.Bundle;

import com.google.android.gms.common.api.q;

class PatientLoginGoogleApiCallbacks implements q {
	final PatientLoginActivity activity;
	
	PatientLoginGoogleApiCallbacks(PatientLoginActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void a(int i) {
	}

	@Override
	public void a(Bundle bundle) {
		// lastLocation can be null, so handleLocation runs only when a location came back.
		activity.lastLocation = com.google.android.gms.location.h.b.a(activity.googleApiClient);
         
		if (activity.lastLocation != null) {
			activity.startAddressService();
		}
	}
}
