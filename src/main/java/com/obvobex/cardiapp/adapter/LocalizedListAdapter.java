/*
 * Lists localized titles in rows that expand to show HTML detail. getView reuses rows through
 * LocalizedViewHolder tags, picks a bold title font from the saved locale, resets the row to
 * collapsed and binds fresh ShowLocalizedClickListener and HideLocalizedClickListener objects.
 * Show renders detailItems at the row's position through LocalizedHtmlRunnable. Hide collapses the
 * row and re-anchors listView.
 */
package com.obvobex.cardiapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.cardiapp.R;

/**
 * Titles come from items; the detail for row N is the HTML in detailItems[N], so that array must
 * be at least as long as items.
 */
public class LocalizedListAdapter extends BaseAdapter {
    String[] detailItems;
    /**
     * Font last loaded in getView, which LocalizedHtmlRunnable applies to detail text; it stays
     * null until a row is bound under Oriya, Gujarati or Punjabi.
     */
    Typeface typeface;
    /**
     * Read by HideLocalizedClickListener to keep the list anchored after a collapse.
     */
    ListView listView;

    private Context context;
    private String[] items;

    public LocalizedListAdapter(
            Context context,
            String[] items,
            String[] detailItems,
            ListView listView
    ) {
        this.context = context;
        this.detailItems = detailItems;
        this.items = items;
        this.listView = listView;
    }

    /**
     * Reads the key "Locale" from the private preferences file "setLocale" on every call, so a
     * changed setting takes effect on the next bind.
     */
    final String getLocale() {
        SharedPreferences prefs = context.getSharedPreferences("setLocale", Context.MODE_PRIVATE);
        return prefs.getString("Locale","");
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
        // Every row has id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LocalizedViewHolder holder = null;

        if (convertView == null) {
            holder = new LocalizedViewHolder(LocalizedListAdapter.this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_list, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.textView1);
            holder.detail = (TextView) convertView.findViewById(R.id.textView2);
            holder.showButton = (Button) convertView.findViewById(R.id.show1);
            holder.hideButton = (Button) convertView.findViewById(R.id.hide1);

            convertView.setTag(holder);

        } else {
            holder = (LocalizedViewHolder) convertView.getTag();
        }

        holder.title.setMaxLines(Integer.MAX_VALUE);

        // getLocale may read preferences up to three times here, and each bind loads a new
        // Typeface from the asset font file.
        if (getLocale().equals("Oriya")) {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/NotoSansOriya-Bold.ttf");
            holder.title.setTypeface(typeface);
            holder.title.setText(items[position]);
        } else if (getLocale().equals("Gujarati")) {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/NotoSansGujarati-Bold.ttf");
            holder.title.setTypeface(typeface);
            holder.title.setText(items[position]);
        } else if (getLocale().equals("Punjabi")) {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/NotoSansGurmukhi-Bold.ttf");
            holder.title.setTypeface(typeface);
            holder.title.setText(items[position]);
        } else {
            // This branch sets no typeface, so a recycled title keeps any font set under an
            // earlier locale.
            holder.title.setText(items[position]);
        }

        // A recycled row may come expanded from another position; it starts collapsed, as a new
        // row does.
        holder.detail.setVisibility(View.GONE);
        holder.hideButton.setVisibility(View.GONE);
        holder.showButton.setVisibility(View.VISIBLE);

        holder.showButton.setOnClickListener(
                new ShowLocalizedClickListener(LocalizedListAdapter.this, holder, position)
        );

        // The hide listener takes no position because it does not reset the title.
        holder.hideButton.setOnClickListener(
                new HideLocalizedClickListener(LocalizedListAdapter.this, holder)
        );

        return convertView;
    }
}
