/*
 * Keeps the edit screen's interval equal to the spinner's chosen string and falls back to the
 * first item when nothing is selected; the items must be Strings or the cast throws.
 */
package com.obvobex.cardiapp.activity;

import android.view.View;
import android.widget.AdapterView;

class UpdatePillSpinnerListener implements AdapterView.OnItemSelectedListener {

    final UpdatePillReminderActivity activity;

    UpdatePillSpinnerListener(UpdatePillReminderActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        activity.interval = (String) parent.getItemAtPosition(pos);
    }

    public void onNothingSelected(AdapterView<?> parent) {
        activity.interval = (String) parent.getItemAtPosition(0);
    }
}
