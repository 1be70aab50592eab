/*
 * Takes one reading at construction and never updates it. For each enabled provider, GPS first, it
 * keeps whichever last known fix has the later time. An enabled provider with no fix still sets
 * canGetLocation, so callers can see true with coordinates of 0.
 */
package com.obvobex.cardiapp.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's position when it is made: the newest last known location of the GPS and network
 * providers. canGetLocation() is false when both are off; the coordinates are 0 with no fix.
 */
public class LocationTracker {
    private boolean canGetLocation;
    private Location location;

    public LocationTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                canGetLocation = true;
                Location last = locationManager.getLastKnownLocation(provider);
                // The strict > keeps the GPS fix when both fixes have the same time; a network fix
                // at 2000 ms replaces a GPS fix at 1000 ms.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }
}
