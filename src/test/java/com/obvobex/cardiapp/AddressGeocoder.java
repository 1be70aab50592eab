/*
 * A Robolectric shadow of Geocoder that applies to tests listing it in @Config shadows.
 * getFromLocation returns one address at the requested coordinates, whatever maxResults is. Its
 * two lines, joined by ", " as FetchAddressIntentService joins them, equal ADDRESS.
 */
package com.obvobex.cardiapp;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Robolectric's Geocoder shadow answers per instance, so a Geocoder that the app makes itself finds
 * nothing: this one gives every Geocoder the address of the test's device location.
 */
@Implements(Geocoder.class)
public class AddressGeocoder {
    public static final String ADDRESS = "Janpath Road, Bhubaneswar";

    /**
     * Always true, so code that checks for a geocoder goes on to use it.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Janpath Road");
        address.setAddressLine(1, "Bhubaneswar");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return Collections.singletonList(address);
    }
}
