package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

class DoctorLoginActivity$AddressResultReceiver extends ResultReceiver {
    final DoctorLoginActivity activity;

    public DoctorLoginActivity$AddressResultReceiver(DoctorLoginActivity doctorLoginActivity, Handler handler) {
        super(handler);
        activity = doctorLoginActivity;
    }

    // Receives the result from FetchAddressIntentService
    /* Store result in variable if the result code reports success */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        String address = resultData.getString("com.obvobex.epilife.RESULT_DATA_KEY");

        // Only result code 0 updates the activity's address. Any other code leaves the previous
        // value in place.
        if (resultCode == 0) {
            activity.address = address;
        }
    }
}
