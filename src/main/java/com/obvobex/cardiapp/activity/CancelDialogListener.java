/*
 * Dialog button handler that closes the dialog it was clicked in and changes nothing else; the
 * update task is only stored at construction.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{

	final UpdateCheckTask updateTask;

	CancelDialogListener(UpdateCheckTask updateTask)
	{
		this.updateTask = updateTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

	}
}
