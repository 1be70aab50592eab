/*
 * The same logged-in flag as DoctorSession, read and written in the separate "patientSession"
 * preferences file.
 */
package com.obvobex.cardiapp.util;

import android.content.Context;

/**
 * Whether the patient is logged in; kept apart from the doctor's session.
 */
public class PatientSession extends DoctorSession {
    public PatientSession(Context context) {
        super(context, "patientSession");
    }
}
