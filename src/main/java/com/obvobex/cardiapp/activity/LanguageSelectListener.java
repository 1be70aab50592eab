/*
 * Handles a pick from the language list dialog. It stores the chosen display name on the activity
 * and maps it to its two-letter locale code for changeLocaleTo, for example Tamil to ta. It then
 * saves the name through saveLocale.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;

class LanguageSelectListener implements DialogInterface.OnClickListener
{

	final PatientDashboardActivity activity;
	final String languages[];

	LanguageSelectListener(PatientDashboardActivity activity,
			String languages[])
	{
		this.activity = activity;
		this.languages = languages;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the index of the tapped row, so languages must be the same array, in the same
		// order, that the dialog lists.
		activity.language = languages[which];
		if (activity.language.equals("Hindi"))
			activity.changeLocaleTo("hi");
		else if (activity.language.equals("English"))
			activity.changeLocaleTo("en");
		else if (activity.language.equals("Marathi"))
			activity.changeLocaleTo("mr");
		else if (activity.language.equals("Tamil"))
			activity.changeLocaleTo("ta");
		else if (activity.language.equals("Malayalam"))
			activity.changeLocaleTo("ml");
		else if (activity.language.equals("Assamese"))
			activity.changeLocaleTo("as");
		else if (activity.language.equals("Telugu"))
			activity.changeLocaleTo("te");
		else if (activity.language.equals("Bengali"))
			activity.changeLocaleTo("bn");
		else if (activity.language.equals("Kannada"))
			activity.changeLocaleTo("kn");
		else if (activity.language.equals("Oriya"))
			activity.changeLocaleTo("or");
		else if (activity.language.equals("Punjabi"))
			activity.changeLocaleTo("pa");
		else if (activity.language.equals("Gujarati"))
			activity.changeLocaleTo("gu");
		// Names without a branch above leave the locale unchanged but are still saved.
		activity.saveLocale(activity.language);
	}
}
