/*
 * Checks the update check that MainActivity runs when it starts, against a StandInServer that
 * publishes the given version on its store page. A newer version brings up an "Updated App" dialog
 * whose positive button starts an ACTION_VIEW intent for the app's package, and the same version
 * brings up none. startPublishing must run first in each test, since it starts the server that
 * stopServer shuts down afterwards.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Paths;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private StandInServer server;

    private MainActivity startPublishing(String version) throws Exception {
        server = new StandInServer(Paths.get("stubs/accounts.txt"), version, System.getProperty("stub.keystore")).start();
        // Runs every AsyncTask on the calling thread, so the check's network work finishes inside
        // setupActivity; it has to be set before that call.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newerStoreVersionOffersTheStoreListing() throws Exception {
        MainActivity main = startPublishing("2.0");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Updated App", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.obvobex.cardiapp", store.getData().getQueryParameter("id"));
    }

    @Test
    public void sameStoreVersionShowsNoDialog() throws Exception {
        startPublishing("1.5.3");

        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
