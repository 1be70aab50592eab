/*
 * Reacts to a spinner choice by moving the activity's do-and-don't spinner back to its first
 * entry. For positions 1 to 4 it then opens the matching diabetes or hypertension screen; position
 * 0 and any other index start nothing.
 */
package com.obvobex.cardiapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DashboardFirstMenuListener implements AdapterView.OnItemSelectedListener {

    final DoctorDashboardActivity activity;

    DashboardFirstMenuListener(DoctorDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Moving back to entry 0 lets the same item be picked again later, because the spinner
        // reports a selection only when it changes.
        activity.doAndDontSpinner.setSelection(0);
        if (i == 1) {
            Intent intent = new Intent(activity, DoInDiabetesActivity.class);
            activity.startActivity(intent);
        } else if (i == 2) {
            Intent intent = new Intent(activity, DontInDiabetesActivity.class);
            activity.startActivity(intent);
        } else if (i == 3) {
            Intent intent = new Intent(activity, DoInHypertensionActivity.class);
            activity.startActivity(intent);
        } else if (i == 4) {
            Intent intent = new Intent(activity, DontInHypertensionActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
