/*
 * Supplies the drop-down rows of a spinner whose first entry is hidden: position 0 becomes an
 * empty, zero-height view that is gone, and every other position is built by the ArrayAdapter from
 * the given strings.
 */
package com.obvobex.cardiapp.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class DashboardDropDownAdapter extends ArrayAdapter {

    final DoctorDashboardActivity activity;

    DashboardDropDownAdapter(DoctorDashboardActivity activity, final Context context, int resource, String objects[]) {
        super(context, resource, objects);
        this.activity = activity;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View mView = null;

        if (position == 0) {
            TextView textView = new TextView(getContext());
            mView = textView;
            textView.setHeight(0);
            textView.setVisibility(View.GONE);
        } else{
            // Passing null rather than convertView keeps the ArrayAdapter from reusing the hidden
            // zero-height view for a visible row.
            mView = super.getDropDownView(position, null, parent);
        }

        parent.setVerticalScrollBarEnabled(false);
        return mView;
    }
}
