/*
 * Opens a bundled PDF when the disease spinner picks entry 1 or 2, after first moving the spinner
 * back to entry 0.
 */
package com.obvobex.cardiapp.activity;

import android.view.View;
import android.widget.AdapterView;

class DashboardTopicSelectedListener implements AdapterView.OnItemSelectedListener {

    final DoctorDashboardActivity activity;

    DashboardTopicSelectedListener(DoctorDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.diseaseSpinner.setSelection(0);
        if(i==1){
            // Both arguments are the same asset name; entry 0 and anything past 2 open nothing.
            activity.openPdfFromAssets("diabetes.pdf", "diabetes.pdf");
        } else if(i==2){
            activity.openPdfFromAssets("hypertension.pdf", "hypertension.pdf");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
