/*
 * Stand-in for Google Play services, which is a service of the device and can't be had here: only
 * the members that the app calls, under the names it calls them by. See stubs/README.md.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/** Told when a client fails to connect. */
public interface r {
    void a(ConnectionResult result);
}
