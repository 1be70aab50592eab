/*
 * Doctor home screen. onCreate forces English resources, fills three spinners from string arrays
 * through DashboardDropDownAdapter, posts a runnable to each spinner, and starts DoctorService
 * with the saved doctor number plus the current date and time. openPdfFromAssets copies a bundled
 * asset into internal storage and opens it in an external PDF viewer. The two click handlers open
 * the risk calculator and precautions screens.
 */
package com.obvobex.cardiapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.service.DoctorService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DoctorDashboardActivity extends AppCompatActivity {

    Spinner diseaseSpinner;
    Spinner doAndDontSpinner;
    Spinner newsUpdateSpinner;

    AdapterView.OnItemSelectedListener diseaseSelectionListener = new DashboardTopicSelectedListener(this);
    AdapterView.OnItemSelectedListener doAndDontSelectionListener = new DashboardFirstMenuListener(this);
    AdapterView.OnItemSelectedListener newsSelectionListener = new DashboardSecondMenuListener(this);

    /**
     * Copies until read returns -1 and writes only the bytes actually read on each pass. For
     * example, a 2500-byte asset goes out as 1024, 1024 and 452 bytes. Neither stream is closed
     * here; the caller owns both.
     */
    private void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int read;

        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    void openPdfFromAssets(String serverFilename, String filename) {
        AssetManager assetManager = getAssets();
        File outFile = new File(getFilesDir(), serverFilename);
        String path = getFilesDir().toString();
        try {
            InputStream in = assetManager.open(filename);
            OutputStream out = openFileOutput(outFile.getName(), MODE_WORLD_READABLE);
            copyStream(in, out);
            in.close();

            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
        }

        // If no installed app handles application/pdf, startActivity throws
        // ActivityNotFoundException and the user sees a short toast instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + path + "/" + serverFilename), "application/pdf");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Make Sure You have Adobe Acrobat is installed to view this file", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Extras use the exact keys "Mobile Number", "Date" and "Time"; the service has to read the
     * same strings.
     */
    private void startDoctorService(String mobileNumber, String date, String time) {
        Intent doctorService = new Intent(DoctorDashboardActivity.this, DoctorService.class);

        doctorService.putExtra("Mobile Number", mobileNumber);
        doctorService.putExtra("Date", date);
        doctorService.putExtra("Time", time);

        startService(doctorService);
    }

    private void populateSpinner(String[] arrayResource, Spinner spinner) {
        ArrayAdapter adapter = new DashboardDropDownAdapter(this, this, R.layout.spinner_item, arrayResource);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration, so later
     * resource lookups and default-locale formatting both follow lang.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    private String loadDoctorMobileNumber() {
        SharedPreferences preferences = getSharedPreferences("doctorPhoneNumber", MODE_PRIVATE);
        // Reads the same preferences file and key that DoctorLoginActivity.saveDoctorMobileNumber
        // writes, and returns an empty string when nothing has been saved.
        return preferences.getString("Doctor Mobile Number", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_dashboard);

        diseaseSpinner = (Spinner) findViewById(R.id.diseaseDetailersSpinner);
        doAndDontSpinner = (Spinner) findViewById(R.id.doAndDontSpinner);
        newsUpdateSpinner = (Spinner) findViewById(R.id.newsUpdateSpinner);

        // Runs before the string arrays are read, so they come from English resources. It also
        // runs before the DateFormat instances below are created, so date and time are formatted
        // with the English default locale.
        setLocale("en");

        String[] diseaseDetailerArray = getResources().getStringArray(R.array.disease_detailer_array);
        String[] doAndDontArray = getResources().getStringArray(R.array.do_and_dont_array);
        String[] newsUpdateArray = getResources().getStringArray(R.array.news_update_array);

        populateSpinner(diseaseDetailerArray, diseaseSpinner);
        populateSpinner(doAndDontArray, doAndDontSpinner);
        populateSpinner(newsUpdateArray, newsUpdateSpinner);

        // Each runnable is queued on the spinner's UI-thread message queue and runs after onCreate
        // returns, not during it.
        diseaseSpinner.post(new DashboardFirstSpinnerAttacher(this));
        doAndDontSpinner.post(new DashboardSecondSpinnerAttacher(this));
        newsUpdateSpinner.post(new DashboardThirdSpinnerAttacher(this));

        String mobileNumber = loadDoctorMobileNumber();
        Calendar calendar = Calendar.getInstance();
        DateFormat simpleDateFormat = SimpleDateFormat.getDateInstance();
        DateFormat timeFormat = SimpleDateFormat.getTimeInstance();
        // The service starts on every onCreate, including recreation after rotation, with whatever
        // number is stored, which may be empty.
        startDoctorService(mobileNumber,
                simpleDateFormat.format(calendar.getTime()), timeFormat.format(calendar.getTime()));
    }

    /**
     * Public with a single View parameter, the signature a layout's android:onClick attribute
     * needs; precautionsClick follows the same pattern.
     */
    public void riskCalculatorClick(View view) {
        Intent intent = new Intent(this, RiskCalculatorActivity.class);
        startActivity(intent);
    }

    public void precautionsClick(View view) {
        Intent intent = new Intent(this, PrecautionsActivity.class);
        startActivity(intent);
    }
}
