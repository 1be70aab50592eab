/*
 * Asks the user to confirm deleting one visit reminder; YES hands off to the confirm listener, and
 * CANCEL closes the dialog.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlertDialog;
import android.view.View;

import com.obvobex.cardiapp.util.VisitReminder;

class VisitDeleteClickListener implements View.OnClickListener {

    final VisitReminderListAdapter adapter;
    final VisitReminder reminder;
    /**
     * The row index at bind time; the confirm listener uses it to find the reminder in the
     * adapter's list, while reminder is read for its alarm settings.
     */
    final int position;

    VisitDeleteClickListener(VisitReminderListAdapter adapter, VisitReminder reminder, int position) {
        this.adapter = adapter;
        this.reminder = reminder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(adapter.context);
        builder1.setMessage("Do you really want to delete");
        builder1.setPositiveButton(
                "YES",
                new VisitDeleteConfirmListener(this));
        builder1.setNegativeButton(
                "CANCEL",
                new VisitDeleteCancelListener(this));
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
