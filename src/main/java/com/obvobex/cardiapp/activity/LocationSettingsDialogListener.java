/*
 * Dialog button handler that opens the system location settings screen; the result returns to the
 * activity's onActivityResult with request code 100.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsDialogListener implements DialogInterface.OnClickListener {

    final DoctorLoginActivity activity;

    LocationSettingsDialogListener(DoctorLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100);
    }
}
