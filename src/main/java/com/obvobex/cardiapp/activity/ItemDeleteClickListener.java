/*
 * Removes the item at the index captured when this listener was made from the adapter's items,
 * then tells the adapter its data changed.
 */
package com.obvobex.cardiapp.activity;

import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {

    final ItemPagerAdapter owner;
    final int position;

    ItemDeleteClickListener(ItemPagerAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.items.remove(position);
        owner.notifyDataSetChanged();
    }
}
