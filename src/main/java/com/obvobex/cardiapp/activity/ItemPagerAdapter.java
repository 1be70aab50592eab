/*
 * Supplies the pages of a pager from a list of PagerItem objects, inflating one pager_item view
 * per page with the item's image and text. The font of the text depends on a locale string that
 * getLocale reads from the activity's "setLocale" preferences on every call, so a change there
 * shows on pages built afterwards. Pages are added to the container when built and removed when
 * destroyed, and the page view itself is the key object the pager compares.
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

import com.obvobex.cardiapp.PagerItem;
import com.obvobex.cardiapp.R;

import java.util.List;

@SuppressWarnings("unchecked")
class ItemPagerAdapter extends PagerAdapter {
	List items;
	private Context context;
	private LayoutInflater inflater;
	final DoInDiabetesActivity activity;
	
	public ItemPagerAdapter(DoInDiabetesActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	private String getLocale() {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("setLocale", Context.MODE_PRIVATE);
		String locale = sharedPreferences.getString("Locale", "");
		return locale;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells the pager that no page keeps its position, so notifyDataSetChanged
		// destroys and rebuilds every page, rereading the list and the stored locale.
		return POSITION_NONE;
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.inflate(R.layout.pager_item, container, false);

		PagerItem item = (PagerItem)items.get(position);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		imageView.setImageResource(item.getImageResource());

		TextView textView = (TextView) view.findViewById(R.id.textView);
		
		// Only "Oriya", "Gujarati" and "Punjabi" load a bundled bold Noto font; any other value,
		// including the empty default, keeps the layout's own typeface.
		if (getLocale().equals("Oriya")) {
			Typeface faceTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansOriya-Bold.ttf");
			textView.setTypeface(faceTypeface);
			
			textView.setText(item.getText());
			
		} else if (getLocale().equals("Gujarati")) {
			Typeface faceTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansGujarati-Bold.ttf");
			textView.setTypeface(faceTypeface);
			
			textView.setText(item.getText());
			
		} else if (getLocale().equals("Punjabi")) {
			Typeface faceTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansGurmukhi-Bold.ttf");
			textView.setTypeface(faceTypeface);
			
			textView.setText(item.getText());
			
		}
		
		textView.setText(item.getText());
		
		textView.setOnClickListener(new ItemDeleteClickListener(this, position));
		
		container.addView(view);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast needs the root view of pager_item to be a LinearLayout.
		container.removeView((LinearLayout) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
