/*
 * Dialog click handler that, for any button since which is never checked, opens the system
 * location settings with startActivityForResult and request code 100.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class PatientLoginLocationDialogListener implements DialogInterface.OnClickListener {
	final PatientLoginActivity activity;
	
	PatientLoginLocationDialogListener(PatientLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100);
	}
}
