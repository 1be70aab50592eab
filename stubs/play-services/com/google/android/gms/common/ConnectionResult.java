/*
 * Stand-in for Google Play services, which is a service of the device and can't be had here: only
 * the members that the app calls. See stubs/README.md.
 */
package com.google.android.gms.common;

/** Why a client could not connect. */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
