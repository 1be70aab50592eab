/*
 * Checks the expandable rows of the latest trials, free links and precautions lists, which share
 * one row layout. show1 reveals the detail text in textView2, read from the row's asset file, and
 * hide1 collapses it. A row that the adapter gets back as convertView must come out collapsed. The
 * Oriya test selects the Oriya language through the setLocale preferences.
 */
package com.obvobex.cardiapp.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.activity.FreeLinksActivity;
import com.obvobex.cardiapp.activity.LatestTrialsActivity;
import com.obvobex.cardiapp.activity.PrecautionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

    private static View row(Activity activity, int position) {
        return ((ListView) activity.findViewById(R.id.listView)).getChildAt(position);
    }

    private static TextView detail(View row) {
        return row.findViewById(R.id.textView2);
    }

    /** Show on the row, then the 200 ms the detail takes to fill. */
    private static View show(Activity activity, int position) {
        View row = row(activity, position);
        row.findViewById(R.id.show1).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return row;
    }

    @Test
    public void showExpandsTheRowWithItsAssetFileAndHideCollapsesIt() {
        LatestTrialsActivity trials = Robolectric.setupActivity(LatestTrialsActivity.class);
        View second = show(trials, 1);
        assertEquals(View.VISIBLE, detail(second).getVisibility());
        assertTrue(detail(second).getText().toString().startsWith("Diabetes and heart trial: some diabetes medicines"));

        second.findViewById(R.id.hide1).performClick();
        // Hide collapses the detail by making it INVISIBLE with zero max lines, not GONE as a
        // recycled row gets below.
        assertEquals(View.INVISIBLE, detail(second).getVisibility());
        assertEquals(0, detail(second).getMaxLines());
        assertEquals(View.VISIBLE, second.findViewById(R.id.show1).getVisibility());

        FreeLinksActivity links = Robolectric.setupActivity(FreeLinksActivity.class);
        View first = show(links, 0);
        assertTrue(detail(first).getText().toString().contains("Cardiovascular diseases"));
        first.findViewById(R.id.hide1).performClick();
        assertEquals(View.INVISIBLE, detail(first).getVisibility());
    }

    @Test
    public void aRecycledRowStartsCollapsed() {
        for (Class<? extends Activity> screen : Arrays.asList(LatestTrialsActivity.class, FreeLinksActivity.class, PrecautionsActivity.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            ListView list = activity.findViewById(R.id.listView);
            // The expanded row 0 is handed back as convertView for position 1, so the adapter must
            // reset the visibilities that show left behind instead of reusing them.
            View recycled = list.getAdapter().getView(1, show(activity, 0), list);

            // The screen's simple name is the failure message, to tell which of the three adapters
            // kept the row expanded.
            assertEquals(screen.getSimpleName(), View.GONE, detail(recycled).getVisibility());
            assertEquals(View.VISIBLE, recycled.findViewById(R.id.show1).getVisibility());
            assertEquals(View.GONE, recycled.findViewById(R.id.hide1).getVisibility());
        }
    }

    @Test
    public void oriyaPrecautionShowsInTheOriyaFont() {
        // Committed before setupActivity, so the screen already finds Oriya under Locale when it
        // is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("setLocale", 0).edit().putString("Locale", "Oriya").commit();
        PrecautionsActivity precautions = Robolectric.setupActivity(PrecautionsActivity.class);

        View exercise = show(precautions, 1);

        assertEquals("Walk or exercise for at least thirty minutes a day.", detail(exercise).getText().toString());
        Typeface oriya = ((TextView) exercise.findViewById(R.id.textView1)).getTypeface();
        // The title's typeface must not be the default one, and the detail must carry that same
        // typeface.
        assertNotEquals(Typeface.DEFAULT, oriya);
        assertEquals(oriya, detail(exercise).getTypeface());
    }
}
