package com.obvobex.cardiapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.database.VisitReminderDatabaseHelper;
import com.obvobex.cardiapp.util.VisitReminder;

import java.util.List;

/**
 * Lists all stored visit reminders.
 */
public class VisitRemindersListActivity extends AppCompatActivity
     {

    	VisitReminderListAdapter reminderAdapter;

    	VisitReminderDatabaseHelper reminderRepository;

    	/**
    	 * Re-queries the database and replaces the adapter each time, so edits and deletions made
    	 * elsewhere show up on return.
    	 */
    	private void loadReminders() {
    		// Retrieve all reminders from the reminder repositiory
    		List<VisitReminder> reminders;
    		reminders = reminderRepository.getAllVisitReminders();

    		// Set up the empty view to show if there are no reminders in the array
    		ListView listview = (ListView)findViewById(android.R.id.list);
    		TextView emptyView = (TextView)findViewById(android.R.id.empty);
    		// The empty view shows whenever the adapter has no rows.
    		listview.setEmptyView(emptyView);

    		// Get the array adapter for the ListView
    		reminderAdapter = new VisitReminderListAdapter(this, this, reminders);
    		listview.setAdapter(reminderAdapter);
    	}

    	@Override
    	protected void onCreate(Bundle savedInstanceState) {
    		super.onCreate(savedInstanceState);
    		setContentView(R.layout.activity_visit_reminders_list);

    		// Initialize the reminder repository
    		reminderRepository = new VisitReminderDatabaseHelper(this);
    	}

    	@Override
    	protected void onResume() {
    		super.onResume();
    		// Loading here rather than in onCreate refreshes the list on every return to this
    		// screen. The repository is built in onCreate, which always runs first.
    		loadReminders();
    	}
    }
