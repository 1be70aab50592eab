/*
 * Stand-in for Google Play services, which is a service of the device and can't be had here: only
 * the members that the app calls, under the names it calls them by. See stubs/README.md.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.n;

/** The location API: a is the token a client is built with, b the fused location provider. */
public final class h {
    public static final h a = new h();
    public static final FusedLocationProvider b = new FusedLocationProvider();

    private h() {
    }

    /** Hands on to Android's LocationManager. */
    public static final class FusedLocationProvider {
        /** The newest last known location of the enabled providers, or null when there is none. */
        public Location a(n client) {
            LocationManager manager = (LocationManager) client.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            return newest;
        }
    }
}
