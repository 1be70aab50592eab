/*
 * Fills a list with one row per PillReminder, showing drug name, dose, time, end date and repeat
 * flag, with the repeat interval shown only for repeating reminders. Rows are recycled through
 * convertView, so each call rewrites every field and visibility of the row it is given. The edit
 * and delete buttons of each row get fresh listeners bound to this adapter and that row's
 * reminder.
 */
package com.obvobex.cardiapp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.util.PillReminder;

import java.util.List;

class PillReminderListAdapter extends BaseAdapter {
	List items;
	Context context;
	final PillReminderListActivity activity;
	
	public PillReminderListAdapter(PillReminderListActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		 // items must not be null; an empty list gives an empty list view.
		 return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position); //returns list item at the specified position
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so only the position tells rows apart.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when one is given; only a null convertView inflates a new
		// item_pill_reminder_list view, without attaching it to the parent.
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_pill_reminder_list, parent, false);
		}
		
		PillReminder currentItem = (PillReminder) items.get(position);
		
		//Find all the various controls to modify at runtime
		TextView drugNameTextView = (TextView)view.findViewById(R.id.drugNameTextView);
		TextView doseQuantityTextView = (TextView)view.findViewById(R.id.doseQuantityTextView);
		TextView timeTextView = (TextView)view.findViewById(R.id.timeTextView);
		TextView endDateTextView = (TextView)view.findViewById(R.id.endDateTextView);
		TextView isRepeatingTextView = (TextView)view.findViewById(R.id.isRepeatingTextView);
		TextView timeIntervalTextView = (TextView)view.findViewById(R.id.timeIntervalTextView);
		Button editButton = (Button) view.findViewById(R.id.editButton);
		Button deleteButton = (Button) view.findViewById(R.id.deleteButton);
		
		//Set the various text fields to show the details of the reminder item
		drugNameTextView.setText("Drug Name: " + currentItem.getDrugName());
		doseQuantityTextView.setText("Dose Quantity: " + currentItem.getDose());
		timeTextView.setText("Set Time: " + currentItem.getSetTime());
		endDateTextView.setText("End Date: " + currentItem.getSetEndDate());
		isRepeatingTextView.setText("Is Repeating: " + currentItem.getIsRepeating());
		// getIsRepeating() holds a string and must be non-null. Only exactly "true" shows the
		// interval; any other value hides it again on a recycled row.
		if ((currentItem.getIsRepeating().equals("true"))) {
			timeIntervalTextView.setVisibility(View.VISIBLE);
			timeIntervalTextView.setText("Time Interval: " + currentItem.getReminderInterval());
		} else {
			timeIntervalTextView.setVisibility(View.GONE);
		}
		
		// Listeners are set again on each bind because the buttons of a recycled row would
		// otherwise still point at the reminder it showed before.
		deleteButton.setOnClickListener(new PillDeleteClickListener(this, currentItem));
		
		editButton.setOnClickListener(new PillEditClickListener(this, currentItem));
		
		return view;
	}
}
