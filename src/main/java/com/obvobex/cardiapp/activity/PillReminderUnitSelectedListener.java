package com.obvobex.cardiapp.activity;

import android.view.View;
import android.widget.AdapterView;

class PillReminderUnitSelectedListener implements AdapterView.OnItemSelectedListener {
	final PillReminderActivity activity;
	
	PillReminderUnitSelectedListener(PillReminderActivity activity) {
		this.activity = activity; 
	}
	
	/**
	 * Adapter items must be Strings for these casts.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Parent is the containing AdapterView object i.e. the spinner object
		activity.reminderInterval = (String) parent.getItemAtPosition(pos);
	}

	/**
	 * Position 0 requires a non-empty adapter.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Falls back to the first option
		activity.reminderInterval = (String) parent.getItemAtPosition(0);
	}
}
