/*
 * Deletes a pill reminder after confirmation: it cancels the pending alarm, removes the reminder
 * from the reminder database and from the adapter's list, then refreshes the activity's adapter.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.obvobex.cardiapp.util.PillReminderNotificationMessage;

class PillDeleteConfirmListener implements DialogInterface.OnClickListener {

    final PillDeleteClickListener parent;

    PillDeleteConfirmListener(PillDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // AlarmManager.cancel removes only alarms whose PendingIntent has the same request code
        // and an equal intent. Here that means the same receiver class and the reminder id; extras
        // play no part in the match.
        Intent intent = new Intent(parent.adapter.context, PillReminderNotificationMessage.class);
        AlarmManager alarmManager = (AlarmManager) parent.adapter.context.getSystemService(Context.ALARM_SERVICE);

        // getIsRepeating is a string compared with "true", so a null value would throw
        // NullPointerException here.
        if(parent.pillReminder.getIsRepeating().equals("true")) {
            PendingIntent sender = PendingIntent.getBroadcast(parent.adapter.context, parent.pillReminder.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(sender);
        } else{
            PendingIntent sender = PendingIntent.getBroadcast(parent.adapter.context, parent.pillReminder.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(sender);
        }

        parent.adapter.activity.reminderDatabase.delete(parent.pillReminder);
        parent.adapter.items.remove(parent.pillReminder);
        parent.adapter.activity.adapter.notifyDataSetChanged();
    }
}
