/*
 * Stand-in for Google Play services, which is a service of the device and can't be had here: only
 * the members that the app calls. See stubs/README.md.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

/** The location API: API is the token a client is built with, FusedLocationApi the provider. */
public final class LocationServices {
    public static final LocationServices API = new LocationServices();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    /** Hands on to Android's LocationManager. */
    public static final class FusedLocationProviderApi {
        /** The newest last known location of the enabled providers, or null when there is none. */
        public Location getLastLocation(GoogleApiClient client) {
            // Never checks that the client is connected, unlike Play services, whose
            // getLastLocation throws IllegalStateException for a client that is not yet connected.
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
