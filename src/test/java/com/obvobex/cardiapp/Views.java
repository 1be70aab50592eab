/*
 * Searches an activity's window depth-first, checking each view before its children and children
 * in index order. It returns the first TextView whose text matches exactly, and buttons count as
 * TextViews. The public method turns no match into an AssertionError naming the text.
 */
package com.obvobex.cardiapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a screen's view by the text it shows, as a person finds a button. */
public final class Views {
    private Views() {
    }

    public static TextView withText(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No view shows \"" + text + "\"");
        }
        return view;
    }

    private static TextView withText(View view, String text) {
        // contentEquals compares characters, so styled text matches a plain string of the same
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
