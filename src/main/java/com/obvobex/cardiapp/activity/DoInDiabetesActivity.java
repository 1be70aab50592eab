/*
 * Shows eight diabetes instruction pages in a swipeable pager. Each page pairs one entry of a
 * string-array resource with a drawable. onCreate inflates the layout, reads the array, builds an
 * ordered list of PagerItem objects and hands that list to an ItemPagerAdapter.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.obvobex.cardiapp.PagerItem;
import com.obvobex.cardiapp.R;

import java.util.ArrayList;
import java.util.List;

public class DoInDiabetesActivity extends AppCompatActivity {
    private ViewPager viewPager;
    int[] imageIds = new int[] {
            R.drawable.first,
            R.drawable.second,
            R.drawable.third,
            R.drawable.forth,
            R.drawable.fifth,
            R.drawable.sixth,
            R.drawable.seventh,
            R.drawable.last
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_in_diabetes);

        viewPager = (ViewPager) findViewById(R.id.pager);

        // The resource array must hold at least eight strings. Indices 0 to 7 are read directly
        // below, so a shorter array throws ArrayIndexOutOfBoundsException.
        String [] instructions = getResources().getStringArray(R.array.do_in_diabetes_array);

        // List order is page order: the first item added here becomes the first page the pager
        // shows.
        List<PagerItem> pagerItemList = new ArrayList<>();
        pagerItemList.add(new PagerItem(instructions[0], R.drawable.first));
        pagerItemList.add(new PagerItem(instructions[1], R.drawable.second));
        pagerItemList.add(new PagerItem(instructions[2], R.drawable.third));
        pagerItemList.add(new PagerItem(instructions[3], R.drawable.forth));
        pagerItemList.add(new PagerItem(instructions[4], R.drawable.fifth));
        pagerItemList.add(new PagerItem(instructions[5], R.drawable.sixth));
        pagerItemList.add(new PagerItem(instructions[6], R.drawable.seventh));
        pagerItemList.add(new PagerItem(instructions[7], R.drawable.last));

        viewPager.setAdapter(new ItemPagerAdapter(this, this, pagerItemList));
    }
}
