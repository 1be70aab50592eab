/*
 * Builds the visit message from the "Doctor Name", "Date" and "Time" extras and hands it to
 * PillReminderNotificationMessage.showNotification, so both kinds of reminder look alike and share
 * its notification ids, with 0 when "Id" is absent.
 */
package com.obvobex.cardiapp.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a visit reminder's alarm and shows its notification, under the id the alarm carries.
 */
public class VisitReminderNotificationMessage extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PillReminderNotificationMessage.showNotification(context, intent.getIntExtra("Id", 0), "Visit Reminder",
                "Visit Dr. " + intent.getStringExtra("Doctor Name") + " on " + intent.getStringExtra("Date")
                        + " at " + intent.getStringExtra("Time"));
    }
}
