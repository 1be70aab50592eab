/*
 * Stand-in for Google Play services, which is a service of the device and can't be had here: only
 * the members that the app calls, under the names it calls them by. See stubs/README.md.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/** The client: b() connects and tells the callbacks, c() disconnects, d() tells if connected. */
public class n {
    private final Context context;
    private final List<q> callbacks;
    private boolean connected;

    n(Context context, List<q> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void b() {
        connected = true;
        for (q callback : callbacks) {
            callback.a((Bundle) null);
        }
    }

    public void c() {
        connected = false;
    }

    public boolean d() {
        return connected;
    }
}
