/*
 * Shows the technology_advancements string array as a list, handing the array, that name as a
 * string and the ListView itself to AssetListAdapter to build the rows.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.adapter.AssetListAdapter;

/**
 * This is an activity used to open up the Technology Advancements information.
 */
public class TechnologyAdvancementsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technology_advancements);
        String[] data = getResources().getStringArray(R.array.technology_advancements);

        // This lookup depends on setContentView having inflated the layout first, or it returns
        // null.
        ListView mListView = (ListView)findViewById(R.id.listView);
        mListView.setAdapter(new AssetListAdapter(this,data,"technology_advancements",mListView));
    }
}
