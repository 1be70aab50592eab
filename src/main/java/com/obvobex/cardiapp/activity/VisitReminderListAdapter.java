/*
 * Feeds a list view with visit reminder rows built from a plain List of VisitReminder objects
 * shared with the activity. Each row shows the doctor name, date, time and reminds-before value
 * with labels, and gets fresh edit and delete listeners that carry the row's position. Row views
 * are recycled, and a view holder stored as the view's tag caches the child views.
 */
package com.obvobex.cardiapp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obvobex.cardiapp.R;
import com.obvobex.cardiapp.util.VisitReminder;

import java.util.List;

class VisitReminderListAdapter extends BaseAdapter implements ListAdapter {

    final VisitRemindersListActivity activity;
    Context context;
    /**
     * Raw List whose elements are cast to VisitReminder wherever they are read; any other element
     * type throws ClassCastException.
     */
    List reminders;

    public VisitReminderListAdapter(VisitRemindersListActivity activity,
                                    Context mContext, List mReminders) {
        this.activity = activity;
        this.context = mContext;
        this.reminders = mReminders;
    }

    @Override
    public int getCount() {
        return reminders.size();
    }

    @Override
    public Object getItem(int position) {
        return reminders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; rows are told apart by position, which the click listeners
        // carry.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VisitReminderViewHolder viewHolder;
        // inflate the layout if the view doesnt have it
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against parent without attaching, so the list view can place the row
            // itself.
            convertView = inflater.inflate(R.layout.item_visit_reminder_list, parent, false);
            viewHolder = new VisitReminderViewHolder(this);
            viewHolder.doctorNameView = (TextView) convertView
                    .findViewById(R.id.doctorNameTextView);
            viewHolder.dateView = (TextView) convertView
                    .findViewById(R.id.dateTextView);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.timeTextView);
            viewHolder.remindsBeforeView = (TextView) convertView.findViewById(R.id.remindsBeforeTextView);
            viewHolder.editButton = (Button) convertView
                    .findViewById(R.id.editButton);
            viewHolder.deleteButton = (Button) convertView
                    .findViewById(R.id.deleteButton);

            // When a recycled view arrives, the holder is read back from this tag, so child
            // lookups run only on first inflation.
            convertView.setTag(viewHolder);
        } else
            viewHolder = (VisitReminderViewHolder) convertView.getTag();

        // get the Reminder object for which the View is generated
        VisitReminder itemReminder = (VisitReminder) reminders
                .get(position);


        viewHolder.doctorNameView.setText("Doctor Name: " + itemReminder.getDoctorName());
        viewHolder.dateView.setText("Date: " + itemReminder.getSetDate());
        viewHolder.timeView.setText("Time: " + itemReminder.getSetTime());
        viewHolder.remindsBeforeView.setText("Reminds Before: " + itemReminder.getRemindsBeforeTime());

        // handle the button click here
        viewHolder.deleteButton.setOnClickListener(new VisitDeleteClickListener(this, itemReminder, position));

        // The listeners are replaced on every bind, so a recycled row's buttons act on the
        // position it now shows, not the one it was first made for.
        viewHolder.editButton.setOnClickListener(new VisitEditClickListener(this, position));

        return convertView;
    }
}
