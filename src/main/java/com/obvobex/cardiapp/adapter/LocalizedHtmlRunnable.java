/*
 * Runs 200 ms after a Show click to render that row's HTML detail and make its links tappable.
 */
package com.obvobex.cardiapp.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;

/**
 * Fills detail with detailItems[position] as HTML, in the adapter's font for Oriya, Gujarati or
 * Punjabi.
 */
class LocalizedHtmlRunnable implements Runnable {
    final ShowLocalizedClickListener listener;

    LocalizedHtmlRunnable(ShowLocalizedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The locale is read again now, not when the row was bound. The three matching branches
        // all use the adapter's typeface field, which holds the font that getView last created for
        // any row.
        if (listener.adapter.getLocale().equals("Oriya")) {
            listener.holder.detail.setTypeface(listener.adapter.typeface);
            listener.holder.detail.setText(
                    Html.fromHtml(listener.adapter.detailItems[listener.position])
            );
        } else if (listener.adapter.getLocale().equals("Gujarati")) {
            listener.holder.detail.setTypeface(listener.adapter.typeface);
            listener.holder.detail.setText(
                    Html.fromHtml(listener.adapter.detailItems[listener.position])
            );
        } else if (listener.adapter.getLocale().equals("Punjabi")) {
            listener.holder.detail.setTypeface(listener.adapter.typeface);
            listener.holder.detail.setText(
                    Html.fromHtml(listener.adapter.detailItems[listener.position])
            );
        } else {
            // For any other locale value the detail keeps whatever typeface it had, and on a
            // recycled row that can be a font set earlier.
            listener.holder.detail.setText(
                    Html.fromHtml(listener.adapter.detailItems[listener.position])
            );
        }
        listener.holder.detail.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
