/*
 * Stores one boolean under "Logged In" in a private SharedPreferences file; it reads false until
 * first set. The package-private constructor lets PatientSession use its own file.
 */
package com.obvobex.cardiapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the doctor is logged in, kept in SharedPreferences so it outlives the app.
 */
public class DoctorSession {
    private final SharedPreferences preferences;

    public DoctorSession(Context context) {
        this(context, "doctorSession");
    }

    DoctorSession(Context context, String preferencesName) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("Logged In", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        // apply writes to disk in the background, but isLoggedIn sees the new value at once.
        preferences.edit().putBoolean("Logged In", loggedIn).apply();
    }
}
