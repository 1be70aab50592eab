/*
 * Patient home screen. onCreate fills two spinners from string arrays, posts a runnable to each
 * spinner, and starts PatientService with the saved patient number plus the current date and time.
 * It then shows a language chooser that closes only through a choice or CANCEL. saveLocale and
 * loadLocale keep a language value in the "setLocale" preferences, which precautionsClick forwards
 * to PrecautionsActivity. displayPdf copies a bundled asset into internal storage and opens it in
 * a PDF viewer; the other click handlers only launch screens.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlertDialog;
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

import com.obvobex.cardiapp.PedometerActivity;
import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.service.PatientService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PatientDashboardActivity extends AppCompatActivity {

    AdapterView.OnItemSelectedListener diseaseListener = new PdfSelectionListener(this);
    AdapterView.OnItemSelectedListener doAndDontListener = new PatientDashboardSpinnerListener(this);
    String language;

    Spinner diseaseSpinner;
    Spinner doAndDontSpinner;

    /**
     * Same copy loop as the doctor dashboard: a 1 KB buffer, only the bytes read are written, and
     * the caller closes both streams.
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int read;

        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    void displayPdf(String serverFilename, String filename) {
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
            // A failed copy is only logged, and the viewer is still launched for the target path.
            Log.e("exception", e.getMessage());
        }

        // When no app handles application/pdf, the ActivityNotFoundException from startActivity
        // propagates to the caller. setFlags replaces any existing flags with
        // FLAG_ACTIVITY_CLEAR_TOP.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + path + "/" + serverFilename), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    private void startPatientService(String mobileNumber, String date, String time) {
        Intent patientService = new Intent(PatientDashboardActivity.this, PatientService.class);

        patientService.putExtra("Mobile Number", mobileNumber);
        patientService.putExtra("Date", date);
        patientService.putExtra("Time", time);
        startService(patientService);
    }

    private void populateSpinner(String[] arrayResource, Spinner spinner) {
        ArrayAdapter adapter = new HiddenFirstItemAdapter(this, this,
                R.layout.spinner_item, arrayResource);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Changes both the JVM default locale and the base context's resources. Text already set on
     * existing views is not reloaded by this call.
     */
    void changeLocaleTo(String lang) {
        Locale myLocale = new Locale(lang);

        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Stores the language under the same file and key that loadLocale reads. apply() writes to
     * disk in the background.
     */
    final void saveLocale(String lang) {
        SharedPreferences preferences = getSharedPreferences("setLocale", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Locale", lang);
        editor.apply();
    }

    private void showLanguageDialog() {
        // The same array goes to LanguageSelectListener, so its order is the order the listener
        // works with.
        final String[] lang = {"English", "Hindi", "Marathi", "Tamil", "Malayalam", "Assamese","Gujarati","Bengali",
                "Kannada","Telugu","Oriya","Punjabi"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a language");
        builder.setItems(lang, new LanguageSelectListener(this, lang));
        builder.setNegativeButton("CANCEL", new DefaultLanguageListener(this));
        // Not cancelable, so back or an outside tap cannot close it; it ends only through a list
        // choice or CANCEL.
        builder.setCancelable(false);
        builder.show();
    }

    private String loadPatientMobileNumber() {
        SharedPreferences preferences = getSharedPreferences("patientPhoneNumber", MODE_PRIVATE);
        return preferences.getString("Patient Mobile Number", "");
    }

    private String loadLocale() {
        SharedPreferences preferences = getSharedPreferences("setLocale", MODE_PRIVATE);
        // Returns an empty string when nothing was saved, and precautionsClick then sends that
        // empty string as the Language extra.
        return preferences.getString("Locale", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_dashboard);

        diseaseSpinner = (Spinner) findViewById(R.id.diseaseDetailersSpinner);
        doAndDontSpinner = (Spinner) findViewById(R.id.doAndDontSpinner);

        String[] diseaseDetailerArray = getResources().getStringArray(R.array.disease_detailer_array);
        String[] doAndDontArray = getResources().getStringArray(R.array.do_and_dont_array);

        populateSpinner(diseaseDetailerArray, diseaseSpinner);
        populateSpinner(doAndDontArray, doAndDontSpinner);

        diseaseSpinner.post(new AttachFirstSpinnerListener(this));
        doAndDontSpinner.post(new AttachSecondSpinnerListener(this));

        // Reads the number under "patientPhoneNumber"; an empty string is passed on when none is
        // stored.
        String mobileNumber = loadPatientMobileNumber();
        // These formats use the JVM default locale as it stands now, which an earlier
        // changeLocaleTo call in the same process may already have changed.
        Calendar calendar = Calendar.getInstance();
        DateFormat simpleDateFormat = SimpleDateFormat.getDateInstance();
        DateFormat timeFormat = SimpleDateFormat.getTimeInstance();
        startPatientService(mobileNumber,
                simpleDateFormat.format(calendar.getTime()), timeFormat.format(calendar.getTime()));

        // The chooser appears on every onCreate, including recreation after rotation.
        showLanguageDialog();
    }

    /**
     * Like the handlers below, public with one View parameter for android:onClick; only this one
     * adds an extra to its intent.
     */
    public void precautionsClick(View view) {
        Intent intent = new Intent(this, PrecautionsActivity.class);
        intent.putExtra("Language",loadLocale());
        startActivity(intent);
    }

    public void visitReminderClick(View view) {
        Intent intent = new Intent(this, VisitReminderActivity.class);
        startActivity(intent);
    }

    public void pillReminderClick(View view) {
        Intent intent = new Intent(this, PillReminderActivity.class);
        startActivity(intent);
    }

    public void pedometerClick(View view) {
        Intent intent = new Intent(this, PedometerActivity.class);
        startActivity(intent);
    }
}
