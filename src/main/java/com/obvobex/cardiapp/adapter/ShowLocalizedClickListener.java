/*
 * Expands one LocalizedListAdapter row. It swaps show for hide, makes the detail visible and posts
 * LocalizedHtmlRunnable to fill it from detailItems 200 ms later.
 */
package com.obvobex.cardiapp.adapter;

import android.os.Handler;
import android.view.View;

class ShowLocalizedClickListener implements View.OnClickListener {
    final LocalizedListAdapter adapter;
    final LocalizedViewHolder holder;
    final int position;

    ShowLocalizedClickListener(
            LocalizedListAdapter adapter,
            LocalizedViewHolder holder,
            int position
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.showButton.setVisibility(View.INVISIBLE);
        holder.hideButton.setVisibility(View.VISIBLE);

        // maxLines is raised because HideLocalizedClickListener sets it to 0; until the runnable
        // runs, the detail shows any text it held before.
        holder.detail.setMaxLines(Integer.MAX_VALUE);
        holder.detail.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        Runnable postRunnable = new LocalizedHtmlRunnable(this);
        handler.postDelayed(postRunnable, 200);
    }
}
