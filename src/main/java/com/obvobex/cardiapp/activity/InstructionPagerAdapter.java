/*
 * Builds the pages of a swipeable pager, one per image id, each showing an image and the text at
 * the same index. The text font depends on a locale string stored in the activity's "setLocale"
 * preferences: Oriya, Gujarati and Punjabi each load a bundled Noto font, and any other value
 * keeps the layout's default typeface. Pages are added to the container when created and removed
 * when destroyed, and each page's view also serves as its key.
 */
package com.obvobex.cardiapp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvobex.cardiapp.R;

class InstructionPagerAdapter extends PagerAdapter {

    private String[] texts;
    private int[] imageIds;
    private Context context;
    private LayoutInflater inflater;
    final DoInHypertensionActivity activity;

    public InstructionPagerAdapter(DoInHypertensionActivity activity, Context context, int[] imageIds,
                                   String[] texts) {
        this.activity = activity;
        this.imageIds = imageIds;
        this.texts = texts;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reads the stored locale again on every call; an unset key yields the empty string, which
     * matches no font branch.
     */
    private String getLocale(){
        String localeStatus;
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("setLocale", Context.MODE_PRIVATE);
        localeStatus = sharedPreferences.getString("Locale", "");
        return localeStatus;
    }

    @Override
    public int getCount() {
        // The page count comes from imageIds alone, so texts must hold at least as many entries or
        // instantiateItem throws ArrayIndexOutOfBoundsException.
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // pager_item must have a LinearLayout root; otherwise the cast in destroyItem throws
        // ClassCastException.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view can be returned and added exactly once by
        // the addView call below.
        View itemView = inflater.inflate(R.layout.pager_item, container,
                false);

        ImageView imageView = (ImageView) itemView
                .findViewById(R.id.imageView);
        imageView.setImageResource(imageIds[position]);

        TextView textView = (TextView) itemView.findViewById(R.id.textView);
        if (getLocale().equals("Oriya")){
            // The font file is loaded from assets for every page created, not cached.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansOriya-Bold.ttf");
            textView.setTypeface(typeface);
            textView.setText(texts[position]);
        } else if (getLocale().equals("Gujarati")){
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansGujarati-Bold.ttf");
            textView.setTypeface(typeface);
            textView.setText(texts[position]);
        } else if (getLocale().equals("Punjabi")){
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansGurmukhi-Bold.ttf");
            textView.setTypeface(typeface);
            textView.setText(texts[position]);
        }
        textView.setText(texts[position]);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((LinearLayout) object);

    }

}
