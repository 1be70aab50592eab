/*
 * Collapses one row of LinkListAdapter, as HideAssetClickListener does for asset rows.
 */
package com.obvobex.cardiapp.adapter;

import android.view.View;

import com.obvobex.cardiapp.activity.FreeLinksActivity;

class HideLinkClickListener implements View.OnClickListener {
    final LinkListAdapter adapter;
    final LinkViewHolder holder;
    final int position;

    HideLinkClickListener(LinkListAdapter adapter, LinkViewHolder holder, int position) {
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
        // maxLines 0 shrinks the hidden detail, and ShowLinkClickListener raises it again before
        // showing.
        holder.detail.setMaxLines(0);

        // LinkListAdapter holds no ListView, so the list to re-anchor is read from
        // FreeLinksActivity's static linksList.
        int firstVisible = FreeLinksActivity.linksList.getFirstVisiblePosition();
        FreeLinksActivity.linksList.setSelection(firstVisible);

        holder.title.setText(adapter.items[position]);
    }
}
