/*
 * Lists new-finding entries from a string-array resource. The array, the tag "new_findings" and
 * the ListView itself are passed to an AssetListAdapter.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.adapter.AssetListAdapter;

public class NewFindingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_findings);

        String [] newFindingsArray = getResources().getStringArray(R.array.new_findings);

        ListView listView = (ListView) findViewById(R.id.listView);
        // The adapter receives a reference to the same ListView it is attached to on the following
        // line.
        AssetListAdapter assetsAdapter = new AssetListAdapter(this, newFindingsArray,
                "new_findings", listView);
        listView.setAdapter(assetsAdapter);
    }
}
