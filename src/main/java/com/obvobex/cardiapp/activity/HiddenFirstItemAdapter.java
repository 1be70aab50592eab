/*
 * Spinner adapter whose drop-down list hides the first entry. Because getView is not overridden,
 * that entry can still appear in the closed spinner, but it cannot be picked from the list.
 */
package com.obvobex.cardiapp.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class HiddenFirstItemAdapter extends ArrayAdapter<String>
{

	final PatientDashboardActivity activity;

	HiddenFirstItemAdapter(PatientDashboardActivity activity,
			Context context, int resource, String[] objects)
	{
		super(context, resource, objects);
		this.activity = activity;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		View v;
		if (position == 0)
		{
			TextView tv = new TextView(getContext());
			tv.setHeight(0);
			tv.setVisibility(View.GONE);
			v = tv;
		} else
		{
			// Passing null instead of convertView stops a recycled hidden zero-height view from
			// being reused for a real item.
			v = super.getDropDownView(position, null, parent);

		}
		parent.setVerticalScrollBarEnabled(false);
		return v;
	}
}
