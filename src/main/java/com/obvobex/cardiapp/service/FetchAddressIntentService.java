/*
 * Reverse-geocodes the Location from the LOCATION_DATA_EXTRA extra on IntentService's worker
 * thread and answers through the ResultReceiver extra, so the caller gets a callback rather than a
 * return value. At most one address is asked for. resultCode starts at 1 and becomes 0 only once
 * an address is formatted.
 */
package com.obvobex.cardiapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of the location it is sent, with Android's Geocoder, and sends it back to
 * the receiver it is sent: result 0 with the address lines joined by ", ", or 1 with why none was
 * found. Both go under the "...RESULT_DATA_KEY" key.
 */
public class FetchAddressIntentService extends IntentService {

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra("com.obvobex.epilife.RECEIVER");
        Location location = intent.getParcelableExtra("com.obvobex.epilife.LOCATION_DATA_EXTRA");

        int resultCode = 1;
        String message;
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                message = "No address found";
            } else {
                Address address = addresses.get(0);
                List<String> lines = new ArrayList<>();
                // getMaxAddressLineIndex is -1 for an address with no lines, so the loop adds
                // nothing and the message is empty; lines A and B give "A, B".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    lines.add(address.getAddressLine(i));
                }
                message = String.join(", ", lines);
                resultCode = 0;
            }
        } catch (IOException | IllegalArgumentException e) {
            message = "Address service not available";
        }

        Bundle bundle = new Bundle();
        bundle.putString("com.obvobex.epilife.RESULT_DATA_KEY", message);
        receiver.send(resultCode, bundle);
    }
}
