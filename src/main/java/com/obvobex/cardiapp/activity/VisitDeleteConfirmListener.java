/*
 * Deletes a visit reminder after confirmation: it cancels the reminder's alarm or alarms, deletes
 * it from the repository, removes it from the adapter's list and refreshes the activity's adapter.
 */
package com.obvobex.cardiapp.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.obvobex.cardiapp.util.VisitReminder;
import com.obvobex.cardiapp.util.VisitReminderNotificationMessage;

class VisitDeleteConfirmListener implements DialogInterface.OnClickListener {

    final VisitDeleteClickListener parent;

    VisitDeleteConfirmListener(VisitDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(parent.adapter.context, VisitReminderNotificationMessage.class);

        AlarmManager alarmManager = (AlarmManager) parent.adapter.context.getSystemService(Context.ALARM_SERVICE);

        // Only this exact string selects two alarms; any other reminds-before value cancels a
        // single alarm under the reminder id.
        if(parent.reminder.getRemindsBeforeTime().equals("Both 2 and 24 Hours")) {
            PendingIntent sender1 = PendingIntent.getBroadcast(parent.adapter.context,
                    parent.reminder.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The second request code is the id times Integer.MAX_VALUE with int wraparound. For
            // example, id 1 gives 2147483647 and id 2 gives -2, while id 0 gives 0, the same as
            // the first code.
            PendingIntent sender2 = PendingIntent.getBroadcast(parent.adapter.context,
                    parent.reminder.getId() * Integer.MAX_VALUE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            alarmManager.cancel(sender1);
            alarmManager.cancel(sender2);
        }else{
            PendingIntent sender = PendingIntent.getBroadcast(parent.adapter.context, parent.reminder.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(sender);
        }

        // The reminder is looked up again by the stored position, so the list must not have
        // shifted since the row was bound.
        parent.adapter.activity.reminderRepository.delete((VisitReminder) parent.adapter.reminders.get(parent.position));
        parent.adapter.reminders.remove(parent.adapter.reminders.get(parent.position));
        parent.adapter.activity.reminderAdapter.notifyDataSetChanged();


    }
}
