/*
 * Spinner listener that opens a disease leaflet PDF in the current language. Position 1 picks the
 * diabetes file and position 2 the hypertension file, each with a language suffix such as
 * diabetes-tamil.pdf; English uses the bare name. The activity's disease spinner is set back to
 * its first item on every selection. Position 0, or a language with no branch, opens nothing.
 */
package com.obvobex.cardiapp.activity;

import android.view.View;
import android.widget.AdapterView;

class PdfSelectionListener implements AdapterView.OnItemSelectedListener
{

	final PatientDashboardActivity activity;

	PdfSelectionListener(
			PatientDashboardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long l)
	{
		// If this listener serves the disease spinner, the reset lets the same entry be chosen
		// again and fire once more. The follow-up callback for position 0 only repeats the reset.
		activity.diseaseSpinner.setSelection(0);
		if (position == 1)
		{
			// language is matched by exact, case-sensitive name, and both arguments to displayPdf
			// are always the same file name.
			if (activity.language.equals("Hindi"))
				activity.displayPdf("diabetes-hindi.pdf", "diabetes-hindi.pdf");
			else if (activity.language.equals("English"))
				activity.displayPdf("diabetes.pdf", "diabetes.pdf");
			else if (activity.language.equals("Marathi"))
				activity.displayPdf("diabetes-marathi.pdf", "diabetes-marathi.pdf");
			else if (activity.language.equals("Tamil"))
				activity.displayPdf("diabetes-tamil.pdf", "diabetes-tamil.pdf");
			else if (activity.language.equals("Malayalam"))
				activity.displayPdf("diabetes-malayalam.pdf", "diabetes-malayalam.pdf");
			else if (activity.language.equals("Assamese"))
				activity.displayPdf("diabetes-assamese.pdf", "diabetes-assamese.pdf");
			else if (activity.language.equals("Gujarati"))
				activity.displayPdf("diabetes-gujarati.pdf", "diabetes-gujarati.pdf");
			else if (activity.language.equals("Bengali"))
				activity.displayPdf("diabetes-bengali.pdf", "diabetes-bengali.pdf");
			else if (activity.language.equals("Kannada"))
				activity.displayPdf("diabetes-kannada.pdf", "diabetes-kannada.pdf");
			else if (activity.language.equals("Telugu"))
				activity.displayPdf("diabetes-telugu.pdf", "diabetes-telugu.pdf");
			else if (activity.language.equals("Oriya"))
				activity.displayPdf("diabetes-oriya.pdf", "diabetes-oriya.pdf");
			else if (activity.language.equals("Punjabi"))
				activity.displayPdf("diabetes-punjabi.pdf", "diabetes-punjabi.pdf");
		} else if (position == 2)
		{
			// Same language table as above, mapped to the hypertension files; for example, Bengali
			// gives hypertension-bengali.pdf.
			if (activity.language.equals("Hindi"))
				activity.displayPdf("hypertension-hindi.pdf", "hypertension-hindi.pdf");
			else if (activity.language.equals("English"))
				activity.displayPdf("hypertension.pdf", "hypertension.pdf");
			else if (activity.language.equals("Marathi"))
				activity.displayPdf("hypertension-marathi.pdf", "hypertension-marathi.pdf");
			else if (activity.language.equals("Tamil"))
				activity.displayPdf("hypertension-tamil.pdf", "hypertension-tamil.pdf");
			else if (activity.language.equals("Malayalam"))
				activity.displayPdf("hypertension-malayalam.pdf", "hypertension-malayalam.pdf");
			else if (activity.language.equals("Assamese"))
				activity.displayPdf("hypertension-assamese.pdf", "hypertension-assamese.pdf");
			else if (activity.language.equals("Gujarati"))
				activity.displayPdf("hypertension-gujarati.pdf", "hypertension-gujarati.pdf");
			else if (activity.language.equals("Bengali"))
				activity.displayPdf("hypertension-bengali.pdf", "hypertension-bengali.pdf");
			else if (activity.language.equals("Kannada"))
				activity.displayPdf("hypertension-kannada.pdf", "hypertension-kannada.pdf");
			else if (activity.language.equals("Telugu"))
				activity.displayPdf("hypertension-telugu.pdf", "hypertension-telugu.pdf");
			else if (activity.language.equals("Oriya"))
				activity.displayPdf("hypertension-oriya.pdf", "hypertension-oriya.pdf");
			else if (activity.language.equals("Punjabi"))
				activity.displayPdf("hypertension-punjabi.pdf", "hypertension-punjabi.pdf");
		}
	}

	/**
	 * Nothing to do when the selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView parent)
	{
	}
}
