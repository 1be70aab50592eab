/*
 * Shows diabetes "don't" pages in a swipeable pager. onCreate passes six drawable ids and a
 * string-array resource to a DontInDiabetesPagerAdapter.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.obvobex.cardiapp.R;

public class DontInDiabetesActivity extends AppCompatActivity {

    private ViewPager viewPager;
    int[] imageIds = new int[] {
            R.drawable.dont_first,
            R.drawable.dont_second,
            R.drawable.dont_third,
            R.drawable.dont_forth,
            R.drawable.dont_fifth,
            R.drawable.dont_sixth
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_in_diabetes);

        viewPager = (ViewPager) findViewById(R.id.pager);

        String [] instructions = getResources().getStringArray(R.array.dont_in_diabetes_array);
        // Both arrays are handed over unchanged; the adapter decides how many pages exist and how
        // images and strings line up.
        viewPager.setAdapter(new DontInDiabetesPagerAdapter(this, this, imageIds, instructions));
    }
}
