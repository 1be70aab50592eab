/*
 * Reacts to a spinner choice by moving the activity's news spinner back to its first entry. For
 * positions 1 to 4 it then opens the links, trials, findings or technology screen; other positions
 * start nothing.
 */
package com.obvobex.cardiapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DashboardSecondMenuListener implements AdapterView.OnItemSelectedListener {

    final DoctorDashboardActivity activity;

    DashboardSecondMenuListener(DoctorDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Moving back to entry 0 lets the same item be chosen again, since a selection is reported
        // only when it changes, and entry 0 matches no branch.
        activity.newsUpdateSpinner.setSelection(0);
        if (i == 1) {
            Intent intent = new Intent(activity, FreeLinksActivity.class);
            activity.startActivity(intent);
        } else if (i == 2) {
            Intent intent = new Intent(activity, LatestTrialsActivity.class);
            activity.startActivity(intent);
        } else if (i == 3) {
            Intent intent = new Intent(activity, NewFindingsActivity.class);
            activity.startActivity(intent);
        } else if (i == 4) {
            Intent intent = new Intent(activity, TechnologyAdvancementsActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
