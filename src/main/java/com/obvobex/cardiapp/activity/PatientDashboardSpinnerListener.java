/*
 * Starts one of four activities chosen by the position of the dashboard's do-and-don't spinner,
 * then returns the spinner to its first entry.
 */
package com.obvobex.cardiapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PatientDashboardSpinnerListener implements AdapterView.OnItemSelectedListener {
	final PatientDashboardActivity activity;
	
	PatientDashboardSpinnerListener(PatientDashboardActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Resetting to entry 0 lets the same entry be picked again next time; position 0 matches
		// no branch below, so it starts nothing, and neither does any position above 4.
		activity.doAndDontSpinner.setSelection(0);
    	
    	if (position == 1) {
    		Intent intent = new Intent(activity,DoInDiabetesActivity.class);
    		activity.startActivity(intent);
    	} else if (position == 2) {
    		Intent intent = new Intent(activity,DontInDiabetesActivity.class);
    		activity.startActivity(intent);
    	} else if (position == 3) {
    		Intent intent = new Intent(activity,DoInHypertensionActivity.class);
    		activity.startActivity(intent);
    	} else if (position == 4) {
    		Intent intent = new Intent(activity,DontInHypertensionActivity.class);
    		activity.startActivity(intent);
    	}
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
