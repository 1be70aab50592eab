/*
 * Lists free links from a string-array resource in a ListView, using a LinkListAdapter given the
 * array and the tag "free_links".
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.adapter.LinkListAdapter;

public class FreeLinksActivity extends AppCompatActivity {

    /**
     * Static, so each new instance's onCreate replaces it, and it refers to the most recently
     * created list view.
     */
    public static ListView linksList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_links);

        linksList = (ListView) findViewById(R.id.listView);
        String [] freeLinksArray = getResources().getStringArray(R.array.free_links);

        LinkListAdapter linksAdapter = new LinkListAdapter(this, freeLinksArray, "free_links");
        linksList.setAdapter(linksAdapter);
    }
}
