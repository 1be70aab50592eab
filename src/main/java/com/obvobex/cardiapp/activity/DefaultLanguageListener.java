/*
 * Dialog button handler that switches the dashboard to English by recording the language name,
 * applying the "en" locale and then closing the dialog.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;

class DefaultLanguageListener implements DialogInterface.OnClickListener
{

	final PatientDashboardActivity activity;

	DefaultLanguageListener(PatientDashboardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Unlike the list-selection handler, this choice is not passed to saveLocale.
		activity.language = "English";
		activity.changeLocaleTo("en");
		dialog.dismiss();
	}
}
