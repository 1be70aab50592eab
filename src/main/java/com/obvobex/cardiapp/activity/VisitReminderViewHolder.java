/*
 * Caches one row's child views so the adapter looks them up only once per inflated view; the
 * adapter reference is set on creation and the view fields are filled by the adapter.
 */
package com.obvobex.cardiapp.activity;

import android.widget.Button;
import android.widget.TextView;

class VisitReminderViewHolder {

    final VisitReminderListAdapter adapter;

    VisitReminderViewHolder(VisitReminderListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView doctorNameView;
    TextView dateView;
    TextView timeView;
    TextView remindsBeforeView;
    Button editButton;
    Button deleteButton;
}
