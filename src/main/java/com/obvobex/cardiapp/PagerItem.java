/*
 * Holds a page's text and the int naming its picture, both fixed at construction and read back
 * through plain getters.
 */
package com.obvobex.cardiapp;

/**
 * One page of a do's and don'ts pager: its text and its picture.
 */
public class PagerItem {
    private final String text;
    private final int imageResource;

    public PagerItem(String text, int imageResource) {
        this.text = text;
        this.imageResource = imageResource;
    }

    public String getText() {
        return text;
    }

    public int getImageResource() {
        return imageResource;
    }
}
