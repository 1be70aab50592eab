/*
 * Shows every saved pill reminder in a list read from the reminder database. The database helper
 * is created once in onCreate. Each onResume reloads all rows and builds a fresh adapter, so
 * reminders added or changed while the screen was hidden appear on return.
 */
package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.database.PillReminderDatabaseHelper;
import com.obvobex.cardiapp.util.PillReminder;

import java.util.List;

public class PillReminderListActivity extends AppCompatActivity
{

    PillReminderDatabaseHelper reminderDatabase;
    PillReminderListAdapter adapter;

    //To load the Pill Reminders from the Database
    public void loadReminders()
    {

        List<PillReminder> reminders = reminderDatabase.getAllPillReminders();
        ListView list = (ListView) findViewById(android.R.id.list);
        TextView empty = (TextView) findViewById(android.R.id.empty);
        // When the reminder list is empty, the ListView hides itself and shows this text view
        // instead.
        list.setEmptyView(empty);

        adapter = new PillReminderListAdapter(PillReminderListActivity.this, PillReminderListActivity.this, reminders);
        list.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pill_reminder_list);

        reminderDatabase = new PillReminderDatabaseHelper(PillReminderListActivity.this);

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        loadReminders();
    }

}
