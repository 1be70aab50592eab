/*
 * Cancel button of the visit delete confirmation: it only dismisses the dialog, so the reminder,
 * its alarms and the list stay as they are.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;

class VisitDeleteCancelListener implements DialogInterface.OnClickListener {

    final VisitDeleteClickListener parent;

    VisitDeleteCancelListener(VisitDeleteClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
