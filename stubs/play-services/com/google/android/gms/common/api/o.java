/*
 * Stand-in for Google Play services, which is a service of the device and can't be had here: only
 * the members that the app calls, under the names it calls them by. See stubs/README.md.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.location.h;

import java.util.ArrayList;
import java.util.List;

/** Builds a client n: a(q) adds a callback, a(r) a failure listener, a(h) the location API. */
public class o {
    private final Context context;
    private final List<q> callbacks = new ArrayList<>();

    public o(Context context) {
        this.context = context;
    }

    public o a(q callback) {
        callbacks.add(callback);
        return this;
    }

    /** The stand-in's client never fails to connect, so its failure listeners are never told. */
    public o a(r listener) {
        return this;
    }

    public o a(h api) {
        return this;
    }

    public n b() {
        return new n(context, callbacks);
    }
}
