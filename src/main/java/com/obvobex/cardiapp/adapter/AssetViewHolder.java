/*
 * Keeps one row's title, detail and show and hide buttons; AssetListAdapter stores it as the row
 * view's tag.
 */
package com.obvobex.cardiapp.adapter;

import android.widget.Button;
import android.widget.TextView;

class AssetViewHolder {
    TextView title;
    TextView detail;
    Button showButton;
    Button hideButton;

    final AssetListAdapter owner;
    AssetViewHolder(AssetListAdapter adapter) {
        owner = adapter;
    }
}
