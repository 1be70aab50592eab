/*
 * Expands one LinkListAdapter row. It swaps show for hide and reads the file at the row's index in
 * assetFolder's listing. It then makes the detail visible and posts LinkHtmlRunnable to render the
 * collected HTML 200 ms later.
 */
package com.obvobex.cardiapp.adapter;

import android.os.Handler;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class ShowLinkClickListener implements View.OnClickListener {
    final LinkListAdapter adapter;
    final LinkViewHolder holder;
    final int position;

    ShowLinkClickListener(LinkListAdapter adapter, LinkViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.showButton.setVisibility(View.INVISIBLE);
        holder.hideButton.setVisibility(View.VISIBLE);

        try {
            // Rows and files are paired by index, so the folder must hold at least position+1
            // files.
            String[] paths = adapter.context.getResources().getAssets().list(adapter.assetFolder);
            BufferedReader reader = null;
            StringBuilder builder = new StringBuilder();

            try {
                reader = new BufferedReader(
                        new InputStreamReader(
                                adapter.context.getAssets().open(adapter.assetFolder
                                        + "/" + paths[position])
                                )
                );

                String line = reader.readLine();

                // readLine strips line breaks and nothing is put back, so adjacent lines run
                // together in the builder.
                while (line != null) {
                    builder.append(line);
                    line = reader.readLine();
                }

                holder.detail.setMaxLines(Integer.MAX_VALUE);
                holder.detail.setVisibility(View.VISIBLE);

                // A Handler made in the click callback posts back to the same thread, and the
                // runnable reads the finished builder.
                Handler handler = new Handler();
                Runnable postRunnable = new LinkHtmlRunnable(this, builder);
                handler.postDelayed(postRunnable, 200);
            } catch (IOException e) {
                // If opening or reading fails, the hide button is already showing while the detail
                // stays hidden and unchanged.
                e.printStackTrace();
            } finally {
                // Closing the reader closes the asset stream too; a failed close is caught below.
                if (reader != null)
                    reader.close();
            }
        } catch (IOException io) {
            io.printStackTrace();
        }
    }
}
