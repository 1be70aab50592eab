/*
 * Runs the main activity's update check off the UI thread. Back on the UI thread, it shows an
 * alert with OK and CANCEL buttons when the check returned true. OK gets an UpdateConfirmListener
 * built with the app's package name, and CANCEL only closes the dialog.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

class UpdateCheckTask extends AsyncTask<Void, Void, Boolean>
{

	final MainActivity mainActivity;

	UpdateCheckTask(MainActivity mainActivity)
	{
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	protected Boolean doInBackground(Void[] params)
	{
		return mainActivity.isUpdateAvailable();
	}

	protected void showUpdateDialog(Boolean isUpdate)
	{
		// Logs the raw result, including false, before deciding whether to show anything.
		Log.d("Value", String.valueOf(isUpdate));
		if (isUpdate)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
			builder.setTitle("Updated App");
			builder.setMessage("App has been updated to newer version");
			String packageName = mainActivity.getPackageName();
			builder.setPositiveButton("OK", new UpdateConfirmListener(this,
					packageName));
			builder.setNegativeButton("CANCEL", new CancelDialogListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		showUpdateDialog(result);
	}
}
