/*
 * Runnable that, when run, installs the activity's do-and-don't selection listener on its
 * do-and-don't spinner, reading the listener field at that moment.
 */
package com.obvobex.cardiapp.activity;

class DashboardSecondSpinnerAttacher implements Runnable {

    final DoctorDashboardActivity activity;

    DashboardSecondSpinnerAttacher(DoctorDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.doAndDontSpinner.setOnItemSelectedListener(activity.doAndDontSelectionListener);
    }
}
