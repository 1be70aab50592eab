/*
 * Shows precaution topics as a list. Each header string is paired with the body string at the same
 * position in a second string array, through LocalizedListAdapter.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.adapter.LocalizedListAdapter;

public class PrecautionsActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_precautions);
        // Both arrays are read from resources, so the text follows the resource set for the
        // device's current locale.
        String headerArray[] = getResources().getStringArray(R.array.precaution_array);
        String dataArray[] = getResources().getStringArray(R.array.precaution_array_data);
        ListView listView = (ListView) findViewById(R.id.listView);
        LocalizedListAdapter adapter = new LocalizedListAdapter(PrecautionsActivity.this, headerArray, dataArray, listView);
        listView.setAdapter(adapter);
    }
}
