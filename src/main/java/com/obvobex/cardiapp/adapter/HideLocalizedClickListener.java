/*
 * Collapses one row of LocalizedListAdapter and re-anchors its list on the first visible row.
 */
package com.obvobex.cardiapp.adapter;

import android.view.View;

class HideLocalizedClickListener implements View.OnClickListener {
    final LocalizedListAdapter adapter;
    final LocalizedViewHolder holder;

    HideLocalizedClickListener(LocalizedListAdapter adapter,
                               LocalizedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.hideButton.setVisibility(View.INVISIBLE);
        holder.showButton.setVisibility(View.VISIBLE);

        // Unlike the asset and link listeners it leaves the title alone, so the title keeps the
        // text and locale font that getView set.
        holder.title.setMaxLines(Integer.MAX_VALUE);
        holder.detail.setVisibility(View.INVISIBLE);
        holder.detail.setMaxLines(0);

        int firstVisible = adapter.listView.getFirstVisiblePosition();
        adapter.listView.setSelection(firstVisible);
    }
}
