/*
 * Opens the visit reminder edit screen for the reminder at a fixed list position. It passes the
 * reminder's doctor name, date, time, reminds-before value and id as separate extras.
 */
package com.obvobex.cardiapp.activity;

import android.content.Intent;
import android.view.View;

import com.obvobex.cardiapp.util.VisitReminder;

class VisitEditClickListener implements View.OnClickListener {

    final int position;
    final VisitReminderListAdapter adapter;

    VisitEditClickListener(VisitReminderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UpdateVisitReminderActivity.class);
        // Each extra reads the list at position again, so the list must not change between these
        // lookups, and any reader must use these same string keys.
        intent.putExtra("Doctor Name", ((VisitReminder) adapter.reminders.get(
                position)).getDoctorName());
        intent.putExtra("Set Date", ((VisitReminder) adapter.reminders.get(
                position)).getSetDate());
        intent.putExtra("Set Time", ((VisitReminder) adapter.reminders.get(
                position)).getSetTime());
        intent.putExtra("Reminds Before", ((VisitReminder) adapter.reminders.get(
                position)).getRemindsBeforeTime());
        intent.putExtra("Reminder Id", ((VisitReminder) adapter.reminders.get(
                position)).getId());
        adapter.activity.startActivity(intent);
    }
}
