/*
 * Runnable that, when run, installs the activity's news selection listener on its news-update
 * spinner, reading the listener field at that moment.
 */
package com.obvobex.cardiapp.activity;

class DashboardThirdSpinnerAttacher implements Runnable {

    final DoctorDashboardActivity activity;

    DashboardThirdSpinnerAttacher(DoctorDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.newsUpdateSpinner.setOnItemSelectedListener(activity.newsSelectionListener);
    }
}
