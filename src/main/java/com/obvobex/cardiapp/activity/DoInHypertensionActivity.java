/*
 * Shows hypertension instruction pages in a swipeable pager. onCreate passes six drawable ids and
 * a string-array resource to an InstructionPagerAdapter.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.obvobex.cardiapp.R;

public class DoInHypertensionActivity extends AppCompatActivity {
    private ViewPager viewPager;
    int[] imageIds = new int[]{
            R.drawable.do_hyper_first,
            R.drawable.do_hyper_second,
            R.drawable.do_hyper_third,
            R.drawable.do_hyper_forth,
            R.drawable.do_hyper_fifth,
            R.drawable.do_hyper_sixth
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_in_hypertension);

        viewPager = (ViewPager) findViewById(R.id.pager);

        // The string array goes to the adapter unchanged alongside imageIds; how the two line up
        // is left to the adapter.
        String[] instructions = getResources().getStringArray(R.array.do_in_hypertension);
        viewPager.setAdapter(new InstructionPagerAdapter(this, this, imageIds, instructions));
    }
}
