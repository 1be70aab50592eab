/*
 * Shows hypertension "don't" pages in a swipeable pager. onCreate passes four drawable ids and a
 * string-array resource to a DontInHypertensionPagerAdapter.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.obvobex.cardiapp.R;

public class DontInHypertensionActivity extends AppCompatActivity {

    private ViewPager viewPager;
    int[] imageIds = new int[] {
            R.drawable.dont_hyper_first,
            R.drawable.dont_hyper_second,
            R.drawable.dont_hyper_third,
            R.drawable.dont_hyper_forth
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_in_hypertension);

        viewPager = (ViewPager) findViewById(R.id.pager);

        String [] instructions = getResources().getStringArray(R.array.dont_in_hypertension);
        // Both arrays go to the adapter as they are; page count and pairing are decided there.
        viewPager.setAdapter(new DontInHypertensionPagerAdapter(this, this, imageIds, instructions));
    }

}
