/*
 * Keeps one localized row's title, detail and show and hide buttons; LocalizedListAdapter stores
 * it as the row view's tag.
 */
package com.obvobex.cardiapp.adapter;

import android.widget.Button;
import android.widget.TextView;

class LocalizedViewHolder {
    TextView title;
    TextView detail;
    Button showButton;
    Button hideButton;

    final LocalizedListAdapter owner;
    LocalizedViewHolder(LocalizedListAdapter adapter) {
        owner = adapter;
    }
}
