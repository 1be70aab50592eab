/*
 * Begins a timed walk: it clears the four result texts and time counters, takes a start fix and
 * starts the activity's timer.
 */
package com.obvobex.cardiapp;

import android.os.SystemClock;
import android.view.View;

import com.obvobex.cardiapp.util.LocationTracker;

class StartClickListener implements View.OnClickListener {
    final PedometerActivity activity;

    StartClickListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.distanceText.setText("0.00 m");
        activity.timeText.setText("0:00 min");
        activity.speedText.setText("0.00 m/s");
        activity.calorieText.setText("0.0");

        // Zeroing accumulatedTime makes each Start begin a fresh total, so time from earlier runs
        // is not carried over.
        activity.startTime = 0;
        activity.segmentElapsed = 0;
        activity.accumulatedTime = 0;
        activity.totalTime = 0;

        // activate location tracker with this context
        activity.tracker = new LocationTracker(activity);

        // get location
        if(activity.tracker.canGetLocation()) {
            activity.startLatitude = activity.tracker.getLatitude();
            activity.startLongitude = activity.tracker.getLongitude();
        }

        // When canGetLocation was false, these receive the previous start coordinates, which are 0
        // before any fix.
        activity.startLocation.setLatitude(activity.startLatitude);
        activity.startLocation.setLongitude(activity.startLongitude);

        // TimerRunnable measures segmentElapsed from startTime; the zero-delay post runs the first
        // tick as soon as the handler's thread is free.
        activity.startTime = SystemClock.uptimeMillis();
        activity.handler.postDelayed(activity.timerRunnable, 0);
    }
}
