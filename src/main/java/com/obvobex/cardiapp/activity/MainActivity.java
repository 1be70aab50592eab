/*
 * Start screen that runs UpdateCheckTask on creation and opens LoginActivity from its enter
 * button. isUpdateAvailable fetches the app's public store page with Jsoup and reads the version
 * text. It then passes that text and the installed versionName through parseVersionNumber and
 * compares the two numbers.
 */
package com.obvobex.cardiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.obvobex.cardiapp.R;

import org.jsoup.Jsoup;

public class MainActivity extends AppCompatActivity {

    /**
     * Turns a dotted version into one number by joining its parts as text. "1.2" becomes "120", so
     * 120; "1.2.3" gives 123; "5" gives 5. With more than three parts only the first three are
     * used. Non-numeric text throws NumberFormatException.
     */
    private long parseVersionNumber(String version) {
        long iVersion;
        version = version.trim();
        Log.d("String", version);
        if (version.contains(".")) {
            String[] ver = version.split("\\.");
            if (ver.length == 2)
                iVersion = Long.valueOf(ver[0] + ver[1] + "0");
            else
                iVersion = Long.valueOf(ver[0] + ver[1] + ver[2]);
        } else {
            iVersion = Long.valueOf(version);
        }

        return iVersion;
    }

    /**
     * Makes a blocking network request with a 30-second timeout, so it must be called off the main
     * thread. Any exception leaves the result false, including a network error, a missing version
     * element (first() returns null) or an unparsable version.
     */
    final boolean isUpdateAvailable() {
        boolean isAvailable = false;

        try {
            String localVersion = getPackageManager().getPackageInfo("com.obvobex.cardiapp", 0).versionName;
            // Fetches the store page and reads the version element
            String serverVersion = Jsoup.connect("https://play.google.com/store/apps/details?" +
                    "id=com.obvobex.cardiapp&hl=en")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1" +
                            ".6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get()
                    .select("div[itemprop=softwareVersion]")
                    .first()
                    .ownText();

            // An update is available when the store's version is greater than the installed one.
            long localVersionToLongValue = parseVersionNumber(localVersion);
            long serverVersionToLongValue = parseVersionNumber(serverVersion);

            if (localVersionToLongValue < serverVersionToLongValue) {
                isAvailable = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAvailable;
    }

    public void enterButtonClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new UpdateCheckTask(this).execute();
    }

}
