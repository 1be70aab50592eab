/*
 * Lists string titles in a ListView whose rows expand to show a detail text. getView reuses rows
 * through AssetViewHolder tags, resets each row to collapsed and binds fresh
 * ShowAssetClickListener and HideAssetClickListener objects for the current position. Show loads
 * the file at that index in assetFolder's listing. Hide collapses the row and re-anchors listView.
 */
package com.obvobex.cardiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;

public class AssetListAdapter extends BaseAdapter {
    Context context;
    String[] items;
    /**
     * Folder whose listing supplies each row's detail file by index; it must hold at least as many
     * files as items has entries.
     */
    String assetFolder;
    /**
     * Read by HideAssetClickListener to keep the scroll position after a row collapses.
     */
    ListView listView;

    public AssetListAdapter(Context context, String[] items, String assetFolder, ListView listView) {
        this.context = context;
        this.items = items;
        this.assetFolder = assetFolder;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AssetViewHolder holder = null;

        if (convertView == null) {
            holder = new AssetViewHolder(AssetListAdapter.this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_list, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.textView1);
            holder.detail = (TextView) convertView.findViewById(R.id.textView2);
            holder.showButton = (Button) convertView.findViewById(R.id.show1);
            holder.hideButton = (Button) convertView.findViewById(R.id.hide1);

            // The holder rides on the row as its tag, so a recycled convertView gives back its
            // views without findViewById.
            convertView.setTag(holder);
        } else {
            holder = (AssetViewHolder) convertView.getTag();
        }

        holder.title.setMaxLines(Integer.MAX_VALUE);
        holder.title.setText(items[position]);

        // A recycled row may come expanded from another position; it starts collapsed, as a new
        // row does.
        holder.detail.setVisibility(View.GONE);
        holder.hideButton.setVisibility(View.GONE);
        holder.showButton.setVisibility(View.VISIBLE);

        // New listeners are made on each bind because a recycled row now stands for this position.
        holder.showButton.setOnClickListener(
                new ShowAssetClickListener(AssetListAdapter.this, holder, position)
        );

        holder.hideButton.setOnClickListener(
                new HideAssetClickListener(AssetListAdapter.this, holder, position)
        );

        return convertView;
    }
}
