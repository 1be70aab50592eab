/*
 * Sends the user to the package's store listing when the update dialog is accepted. It starts the
 * activity through the mainActivity of the UpdateCheckTask it was given, keeping the task only for
 * that activity, and it ignores which button was pressed.
 */
package com.obvobex.cardiapp.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK button of the update dialog: opens the store listing of the package, in the store app when
 * there is one, else on the store's web page.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final UpdateCheckTask updateTask;
    final String packageName;

    UpdateConfirmListener(UpdateCheckTask updateTask, String packageName) {
        this.updateTask = updateTask;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Where no app handles the market: scheme, this throws, and the catch opens the same
        // listing over HTTPS instead.
        try {
            updateTask.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            updateTask.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
