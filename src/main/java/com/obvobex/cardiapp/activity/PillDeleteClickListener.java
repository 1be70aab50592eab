/*
 * Asks the user to confirm deleting one pill reminder. OK hands off to the confirm listener, which
 * cancels the alarm and removes the reminder, and CANCEL just closes the dialog.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlertDialog;
import android.view.View;

import com.obvobex.cardiapp.util.PillReminder;

class PillDeleteClickListener implements View.OnClickListener {

    final PillReminder pillReminder;
    final PillReminderListAdapter adapter;

    PillDeleteClickListener(PillReminderListAdapter adapter, PillReminder pillReminder) {
        this.adapter = adapter;
        this.pillReminder = pillReminder;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be able to show a dialog window, such as an activity context.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(adapter.context);
        builder1.setMessage("Do you really want to delete");
        builder1.setPositiveButton(
                "OK",
                new PillDeleteConfirmListener(this));
        builder1.setNegativeButton(
                "CANCEL",
                new PillDeleteCancelListener(this));

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
