/*
 * Runnable that, when run, installs the activity's disease selection listener on its disease
 * spinner, reading the listener field at that moment.
 */
package com.obvobex.cardiapp.activity;

class DashboardFirstSpinnerAttacher implements Runnable {

    final DoctorDashboardActivity activity;

    DashboardFirstSpinnerAttacher(DoctorDashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.diseaseSpinner.setOnItemSelectedListener(activity.diseaseSelectionListener);
    }
}
