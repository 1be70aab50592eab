/*
 * Runnable that, when run, attaches the activity's do-and-don't listener to its do-and-don't
 * spinner, so the caller chooses when events begin.
 */
package com.obvobex.cardiapp.activity;

class AttachSecondSpinnerListener implements Runnable
{

	final PatientDashboardActivity activity;

	AttachSecondSpinnerListener(
			PatientDashboardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.doAndDontSpinner.setOnItemSelectedListener(activity.doAndDontListener);
	}
}
