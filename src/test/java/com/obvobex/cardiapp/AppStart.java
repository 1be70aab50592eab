/*
 * Produces one start-up picture. It asks the package manager for the launch intent, runs that
 * activity's full setup, lets the main looper run, and then draws the window into one bitmap, with
 * the latest dialog on top if it is still showing. The StandInServer runs only while the activity
 * starts. The published.version and stub.keystore properties set its published version and
 * keystore.
 */
package com.obvobex.cardiapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import standin.StandInServer;

import static org.robolectric.RuntimeEnvironment.getApplication;

/**
 * The README's start: launches the manifest's launcher activity in its host, Robolectric, beside the
 * stand-in server (stubs/), which publishes a newer version than the app's, and writes a picture of
 * the screen it shows, with any dialog on it, to target/start-screen.png. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = getApplication().getPackageManager()
                .getLaunchIntentForPackage(getApplication().getPackageName());
        // The activity comes from the manifest's launch intent rather than a fixed class, so the
        // picture follows whichever activity the manifest launches.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        StandInServer server = new StandInServer(Paths.get("stubs/accounts.txt"),
                System.getProperty("published.version", "2.0"), System.getProperty("stub.keystore")).start();
        // Must come before the activity is built: AsyncTasks then run inline on the calling
        // thread, so their network calls finish before the server stops.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        server.stop();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // An alpha of 0x99 over black dims the screen under the dialog to about 60% black.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 1080 by 1920 screen with a 900 by 600 dialog moves the origin
            // by 90 and 660.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start-screen.png: " + launcher.getSimpleName());
    }
}
