/*
 * Ends a walk: it takes an end fix, stops the timer, and shows the distance from the start
 * coordinates and the speed in whole metres per second.
 */
package com.obvobex.cardiapp;

import android.os.SystemClock;
import android.view.View;

import com.obvobex.cardiapp.util.LocationTracker;

class StopClickListener implements View.OnClickListener {
    final PedometerActivity activity;

    StopClickListener(PedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activate location tracker with this context
        activity.tracker = new LocationTracker(activity);

        // get location
        if(activity.tracker.canGetLocation()) {
            activity.stopLatitude = activity.tracker.getLatitude();
            activity.stopLongitude = activity.tracker.getLongitude();
        }

        // When no fix is available, the stop coordinates keep the previous run's values, or 0.
        activity.stopLocation.setLatitude(activity.stopLatitude);
        activity.stopLocation.setLongitude(activity.stopLongitude);

        activity.stopTime = SystemClock.uptimeMillis();
        activity.handler.postDelayed(activity.timerRunnable, 0);

        Double distance = PedometerActivity.haversineDistance(
                activity.startLatitude,
                activity.startLongitude,
                activity.stopLatitude,
                activity.stopLongitude
        );

        // String.valueOf prints the full double, with no rounding to the two decimals shown at
        // Start.
        String disText = String.valueOf(distance);
        activity.distanceText.setText(disText + " m");

        activity.accumulatedTime += activity.segmentElapsed;
        // removeCallbacks drops every queued post of timerRunnable, so the time text stays at the
        // timer's last tick, the same tick that set segmentElapsed.
        activity.handler.removeCallbacks(activity.timerRunnable);

        // Example: 111,195 m over a speedDivisor of 125 s gives 889.56, truncated to 889. If
        // speedDivisor is 0, the double division gives Infinity, cast to Integer.MAX_VALUE, or NaN
        // when the distance is also 0, cast to 0.
        int speedValue = (int) (distance / activity.speedDivisor);
        String speedText = String.valueOf(speedValue);
        activity.speedText.setText(speedText + " m/s");
    }
}
