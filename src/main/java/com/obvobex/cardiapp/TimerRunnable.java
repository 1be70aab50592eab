/*
 * Refreshes the elapsed-time text and reposts itself with no delay until StopClickListener or
 * onDestroy removes it.
 */
package com.obvobex.cardiapp;

import android.os.SystemClock;

class TimerRunnable implements Runnable {
    final PedometerActivity activity;

    TimerRunnable(PedometerActivity pedometer) {
        activity = pedometer;
    }

    @Override
    public void run() {
        activity.segmentElapsed = SystemClock.uptimeMillis() - activity.startTime;
        activity.totalTime = activity.accumulatedTime + activity.segmentElapsed;

        // Example: a totalTime of 125,400 ms gives 125 s, shown as "2:05", and a speedDivisor of
        // 125, which equals totalTimeInSeconds.
        int totalTimeInSeconds = (int) (activity.totalTime / 1000);
        int totalMinutes = totalTimeInSeconds / 60;
        int totalExtra = totalTimeInSeconds % 60;
        activity.speedDivisor = totalMinutes * 60 + totalExtra;

        activity.timeText.setText(totalMinutes + ":"
                + String.format("%02d", totalExtra));

        activity.handler.postDelayed(this, 0);
    }
}
