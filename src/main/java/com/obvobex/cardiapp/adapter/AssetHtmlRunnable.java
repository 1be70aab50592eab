/*
 * Renders the HTML that ShowAssetClickListener read from an asset into that listener's row detail,
 * once the handler's 200 ms delay has passed.
 */
package com.obvobex.cardiapp.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;

class AssetHtmlRunnable implements Runnable {
    final ShowAssetClickListener listener;
    final StringBuilder html;

    AssetHtmlRunnable(ShowAssetClickListener listener, StringBuilder builder) {
        this.listener = listener;
        html = builder;
    }

    @Override
    public void run() {
        listener.holder.detail.setText(
                Html.fromHtml(html.toString())
        );
        // LinkMovementMethod makes the links in the rendered HTML respond to taps.
        listener.holder.detail.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
