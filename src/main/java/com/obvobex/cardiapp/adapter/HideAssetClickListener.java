/*
 * Collapses one row of AssetListAdapter: it swaps the buttons back, hides the detail and keeps the
 * list anchored on its first visible row.
 */
package com.obvobex.cardiapp.adapter;

import android.view.View;

class HideAssetClickListener implements View.OnClickListener {
    final AssetListAdapter adapter;
    final AssetViewHolder holder;
    final int position;

    HideAssetClickListener(AssetListAdapter adapter, AssetViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.hideButton.setVisibility(View.INVISIBLE);
        holder.showButton.setVisibility(View.VISIBLE);

        holder.title.setMaxLines(Integer.MAX_VALUE);
        holder.detail.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the detail's space while maxLines 0 shrinks it; ShowAssetClickListener
        // sets maxLines back before showing the detail.
        holder.detail.setMaxLines(0);

        int firstVisible = adapter.listView.getFirstVisiblePosition();
        adapter.listView.setSelection(firstVisible);

        // Restores the title for the position captured when the row was bound.
        holder.title.setText(adapter.items[position]);
    }
}
