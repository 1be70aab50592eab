/*
 * Runnable that, when run, attaches the activity's disease listener to its disease spinner, so the
 * caller chooses when selection events begin.
 */
package com.obvobex.cardiapp.activity;

class AttachFirstSpinnerListener implements Runnable
{

	final PatientDashboardActivity activity;

	AttachFirstSpinnerListener(PatientDashboardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.diseaseSpinner.setOnItemSelectedListener(activity.diseaseListener);
	}
}
