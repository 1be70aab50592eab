/*
 * Entry choice screen whose two layout click handlers open either the doctor or the patient login
 * screen.
 */
package com.obvobex.cardiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obvobex.cardiapp.R;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    /**
     * Public with one View parameter so a layout's android:onClick can call it; patientLoginClick
     * has the same shape.
     */
    public void doctorLoginClick(View view) {
        startActivity(new Intent(this, DoctorLoginActivity.class));
    }

    public void patientLoginClick(View view) {
        startActivity(new Intent(this, PatientLoginActivity.class));
    }
}
