/*
 * Sends one form-encoded POST per intent to the URL given at construction. The request runs on
 * IntentService's worker thread, off the main thread. The public constructor fixes the name and
 * URL; the package-private one lets a subclass such as PatientService post to another URL.
 */
package com.obvobex.cardiapp.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reports a use of the dashboard to the server: POSTs the "Mobile Number", "Date" and "Time" extras
 * as the form fields phone_number, date and time. A failed report is only logged.
 */
public class DoctorService extends IntentService {
    private final String reportUrl;

    public DoctorService() {
        this("DoctorService", "https://cardio-login.example/andriod/cardiapp/doctor_service.php");
    }

    DoctorService(String name, String reportUrl) {
        super(name);
        this.reportUrl = reportUrl;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Each value is URL-encoded as UTF-8; a missing extra is sent as the text null,
            // through String.valueOf.
            String postData = "phone_number=" + URLEncoder.encode(String.valueOf(intent.getStringExtra("Mobile Number")), "UTF-8")
                    + "&date=" + URLEncoder.encode(String.valueOf(intent.getStringExtra("Date")), "UTF-8")
                    + "&time=" + URLEncoder.encode(String.valueOf(intent.getStringExtra("Time")), "UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(reportUrl).openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(postData.getBytes("UTF-8"));
            os.close();
            // Opening the response stream sends the request and waits for the reply. A status of
            // 400 or above makes it throw IOException, which lands in the catch.
            InputStream is = conn.getInputStream();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
