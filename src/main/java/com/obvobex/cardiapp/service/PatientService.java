/*
 * A DoctorService that posts the same three form fields to the patient endpoint instead.
 */
package com.obvobex.cardiapp.service;

/**
 * Reports a use of the patient's dashboard, the way DoctorService does for the doctor's.
 */
public class PatientService extends DoctorService {

    public PatientService() {
        super("PatientService", "https://api.example/andriod/cardiapp/patient_service.php");
    }
}
