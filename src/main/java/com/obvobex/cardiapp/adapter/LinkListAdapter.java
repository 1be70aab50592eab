/*
 * Lists link titles in rows that expand to show HTML read from assets. getView reuses rows through
 * LinkViewHolder tags, resets each row to collapsed and binds fresh ShowLinkClickListener and
 * HideLinkClickListener objects for the current position. Show reads the file at that index in
 * assetFolder's listing. Hide collapses the row and re-anchors FreeLinksActivity's list.
 */
package com.obvobex.cardiapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.obvobex.cardiapp.R;

public class LinkListAdapter extends BaseAdapter {
    Context context;
    String[] items;
    /**
     * Folder whose listing gives each row's HTML file by index; it needs at least one file per
     * item.
     */
    String assetFolder;

    public LinkListAdapter(Context context, String[] items, String assetFolder) {
        this.context = context;
        this.items = items;
        this.assetFolder = assetFolder;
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
        // Every row has id 0, so only the position tells rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinkViewHolder holder = null;

        if (convertView == null) {
            holder = new LinkViewHolder(LinkListAdapter.this);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflates link_item_list without attaching it, because the ListView adds the returned
            // row itself.
            convertView = inflater.inflate(R.layout.link_item_list, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.textView1);
            holder.detail = (TextView) convertView.findViewById(R.id.textView2);
            holder.showButton = (Button) convertView.findViewById(R.id.show1);
            holder.hideButton = (Button) convertView.findViewById(R.id.hide1);

            // The tag lets a recycled convertView give back its holder without further
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (LinkViewHolder) convertView.getTag();
        }

        holder.title.setMaxLines(Integer.MAX_VALUE);
        holder.title.setText(items[position]);

        // A recycled row may come expanded from another position; it starts collapsed, as a new
        // row does.
        holder.detail.setVisibility(View.GONE);
        holder.hideButton.setVisibility(View.GONE);
        holder.showButton.setVisibility(View.VISIBLE);

        holder.showButton.setOnClickListener(
                new ShowLinkClickListener(LinkListAdapter.this, holder, position)
        );

        holder.hideButton.setOnClickListener(
                new HideLinkClickListener(LinkListAdapter.this, holder, position)
        );

        return convertView;
    }
}
