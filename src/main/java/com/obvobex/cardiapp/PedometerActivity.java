/*
 * Times a walk between a Start and a Stop click and reports the straight-line distance between the
 * two location fixes, with an average speed. StartClickListener, StopClickListener and
 * TimerRunnable work by reading and writing this activity's package-private fields. Stop relies on
 * Start having run, since it reads the start coordinates and the seconds the timer counted.
 */
package com.obvobex.cardiapp;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.obvobex.cardiapp.util.LocationTracker;

public class PedometerActivity extends Activity {
    private static double toRadians(double d) {
        return d * (Math.PI / 180.0);
    }

    /**
     * Gives the great-circle distance in metres between two points in degrees, using a 6371 km
     * earth radius. Example: (0,0) to (0,1) gives lonDistance 0.017453 rad, a ≈ 7.615e-5 and angle
     * ≈ 0.017453, so about 111,195 m.
     */
    static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        final int r = 6371;

        double latDistance = toRadians(lat2 - lat1);
        double lonDistance = toRadians(lng2 - lng1);
        double a = (Math.sin(latDistance / 2) * Math.sin(latDistance / 2)) +
                (Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) *
                Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2));
        double angle = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return r * angle * 1000;
    }

    LocationTracker tracker;
    Button startButton, stopButton;
    TextView distanceText, speedText, timeText, calorieText;
    Location startLocation, stopLocation;
    /**
     * Whole seconds counted by the latest TimerRunnable tick; StopClickListener divides the
     * distance by it.
     */
    int speedDivisor;
    /**
     * Coordinates in degrees; they start at 0 and keep their last value whenever no fix is
     * available.
     */
    double startLatitude = 0, stopLatitude = 0, startLongitude = 0, stopLongitude = 0;
    long startTime = 0, stopTime;

    /**
     * Created when the activity is constructed and bound to that thread, so every post of
     * timerRunnable runs on that thread.
     */
    Handler handler = new Handler();

    long segmentElapsed = 0, accumulatedTime = 0, totalTime = 0;
    Runnable timerRunnable = new TimerRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedometer);

        startButton = (Button)findViewById(R.id.btn_pedo_start);
        stopButton = (Button)findViewById(R.id.btn_pedo_stop);
        distanceText = (TextView)findViewById(R.id.tv_distance);
        speedText = (TextView)findViewById(R.id.tv_speed);
        timeText = (TextView)findViewById(R.id.tv_time);
        calorieText = (TextView)findViewById(R.id.tv_cal);

        startLocation = new Location("");
        stopLocation = new Location("");

        // listen for start and stop button clicks
        startButton.setOnClickListener(new StartClickListener(this));
        stopButton.setOnClickListener(new StopClickListener(this));

    }

    /**
     * The timer re-posts itself until Stop; a screen left without Stop removes it here.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }
}
