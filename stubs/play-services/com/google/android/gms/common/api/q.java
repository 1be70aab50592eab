/*
 * Stand-in for Google Play services, which is a service of the device and can't be had here: only
 * the members that the app calls, under the names it calls them by. See stubs/README.md.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

/** Connection callbacks: a(Bundle) once connected, a(int) when the connection is suspended. */
public interface q {
    void a(Bundle connectionHint);

    void a(int cause);
}
