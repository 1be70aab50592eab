/*
 * Turns an alarm broadcast into a notification whose text is built from the "Dose" and "Drug Name"
 * extras. The static showNotification is also used by VisitReminderNotificationMessage.
 */
package com.obvobex.cardiapp.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a pill reminder's alarm and shows its notification, under the reminder's id.
 */
public class PillReminderNotificationMessage extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an "Id" extra, the id is 0.
        showNotification(context, intent.getIntExtra("Id", 0), "Pill Reminder",
                "Take " + intent.getStringExtra("Dose") + " of " + intent.getStringExtra("Drug Name"));
    }

    static void showNotification(Context context, int id, String title, String text) {
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // notify replaces any notification already shown under the same id, from either receiver;
        // auto-cancel removes it when tapped.
        manager.notify(id, notification);
    }
}
