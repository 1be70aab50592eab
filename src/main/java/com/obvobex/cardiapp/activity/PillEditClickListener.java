/*
 * Opens the pill reminder edit screen for one reminder, passing the reminder object itself as the
 * "Pill Item" extra.
 */
package com.obvobex.cardiapp.activity;

import android.content.Intent;
import android.view.View;

import com.obvobex.cardiapp.util.PillReminder;

class PillEditClickListener implements View.OnClickListener {

    final PillReminder pillReminder;
    final PillReminderListAdapter adapter;

    PillEditClickListener(PillReminderListAdapter adapter, PillReminder pillReminder) {
        this.adapter = adapter;
        this.pillReminder = pillReminder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UpdatePillReminderActivity.class);
        // putExtra accepts an object only as Serializable or Parcelable, so PillReminder must be
        // one of these.
        intent.putExtra("Pill Item", pillReminder);
        adapter.activity.startActivity(intent);
    }
}
