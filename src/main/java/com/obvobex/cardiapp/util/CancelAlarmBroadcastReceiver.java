/*
 * Stops a reminder when its end alarm fires. AlarmManager.cancel removes any alarm scheduled with
 * that PendingIntent, and PendingIntent.cancel then voids the intent itself so it cannot be sent
 * again. A missing "Key" extra does nothing.
 */
package com.obvobex.cardiapp.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a reminder's end alarm and cancels the reminder's PendingIntent, carried as "Key".
 */
public class CancelAlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PendingIntent reminderIntent = intent.getParcelableExtra("Key");
        if (reminderIntent != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(reminderIntent);
            reminderIntent.cancel();
        }
    }
}
