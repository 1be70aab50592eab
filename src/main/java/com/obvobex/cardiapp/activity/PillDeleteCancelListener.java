/*
 * Cancel button of the pill delete confirmation: it only dismisses the dialog, leaving the
 * reminder, its alarm and the list untouched.
 */
package com.obvobex.cardiapp.activity;

import android.content.DialogInterface;

class PillDeleteCancelListener implements DialogInterface.OnClickListener {

    final PillDeleteClickListener parent;

    PillDeleteCancelListener(PillDeleteClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
