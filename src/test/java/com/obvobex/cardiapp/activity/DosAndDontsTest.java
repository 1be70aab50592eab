/*
 * Checks the four do/don't screens through their ViewPager adapters. Each test builds an activity
 * with Robolectric, reads the adapter from the pager, and builds pages by calling instantiateItem
 * directly rather than by swiping. The table-driven test compares the page count, the first page's
 * text, and whether every page has a picture. The second test taps a page's text and checks that
 * the adapter shrinks while page 0 stays the same.
 */
package com.obvobex.cardiapp.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DosAndDontsTest {

    /**
     * The adapter is looked up afresh on every call, so after a page is removed callers see the
     * current count.
     */
    private static PagerAdapter pages(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
    }

    /** Builds page i as the pager would and returns it. */
    private static View page(Activity activity, int i) {
        // A throwaway FrameLayout serves as the container; callers search only inside the returned
        // page view, never the container.
        return (View) pages(activity).instantiateItem(new FrameLayout(activity), i);
    }

    @Test
    public void eachScreenHasOnePagePerPictureWithItsText() {
        // Each row holds the activity class, the expected page count, and the text expected on
        // page 0.
        Object[][] screens = {
                {DoInDiabetesActivity.class, 8, "Check your blood sugar regularly."},
                {DontInDiabetesActivity.class, 6, "Don't skip meals."},
                {DoInHypertensionActivity.class, 6, "Check your blood pressure regularly."},
                {DontInHypertensionActivity.class, 4, "Don't smoke."}};
        for (Object[] screen : screens) {
            // The unchecked cast holds because column 0 of the table only ever contains activity
            // classes.
            Activity activity = Robolectric.setupActivity((Class<? extends Activity>) screen[0]);
            // screen[1] is typed Object, so this is assertEquals(Object, Object) and the int count
            // is autoboxed before comparing with the boxed 8, 6 or 4.
            assertEquals(screen[1], pages(activity).getCount());
            assertEquals(screen[2], ((TextView) page(activity, 0).findViewById(R.id.textView)).getText().toString());
            for (int i = 0; i < pages(activity).getCount(); i++) {
                assertNotNull(((ImageView) page(activity, i).findViewById(R.id.imageView)).getDrawable());
            }
        }
    }

    @Test
    public void tappingADoInDiabetesTextRemovesThatPage() {
        DoInDiabetesActivity activity = Robolectric.setupActivity(DoInDiabetesActivity.class);

        page(activity, 1).findViewById(R.id.textView).performClick();
        // Runs the work posted by the click so the removal has happened before the count is read.
        ShadowLooper.idleMainLooper();

        // Eight pages minus the tapped one leaves 7, and page 0 keeps its text.
        assertEquals(7, pages(activity).getCount());
        assertEquals("Check your blood sugar regularly.", ((TextView) page(activity, 0).findViewById(R.id.textView)).getText().toString());
        assertEquals("Walk for thirty minutes a day.", ((TextView) page(activity, 1).findViewById(R.id.textView)).getText().toString());
    }
}
