/*
 * Keeps the new-visit screen's remindsBefore equal to the spinner's chosen string and falls back
 * to the first item when nothing is selected; the items must be Strings for the cast.
 */
package com.obvobex.cardiapp.activity;

import android.view.View;
import android.widget.AdapterView;

class VisitSpinnerListener implements AdapterView.OnItemSelectedListener {

    final VisitReminderActivity activity;

    VisitSpinnerListener(VisitReminderActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        activity.remindsBefore = (String) parent.getItemAtPosition(pos);
    }

    public void onNothingSelected(AdapterView<?> parent) {
        activity.remindsBefore = (String) parent.getItemAtPosition(0);
    }
}
