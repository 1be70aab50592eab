/*
 * Pager adapter that builds one page per image. Each page is an inflated pager_item showing
 * images[position] above titles[position]. Before the text is set, it reads the saved locale name.
 * For Oriya, Gujarati or Punjabi it loads the matching bold Noto Sans font from the activity's
 * assets. Pages are added to the container when instantiated, removed when destroyed, and matched
 * to their keys by identity.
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

class DontInDiabetesPagerAdapter extends PagerAdapter
{

	private Context context;
	private LayoutInflater inflater;
	/**
	 * images sets the page count, so titles needs at least as many entries or instantiateItem
	 * throws at the extra positions.
	 */
	private int[] images;
	private String[] titles;
	final DontInDiabetesActivity diabetesActivity;

	public DontInDiabetesPagerAdapter(
			DontInDiabetesActivity diabetesActivity, Context context,
			int images[], String[] titles)
	{
		super();
		this.diabetesActivity = diabetesActivity;
		this.images = images;
		this.titles = titles;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Read from the setLocale preferences on every call, so a change applies to pages built
	 * afterwards. It is empty when nothing was saved.
	 */
	private String getLocale()
	{
		String locale;
		SharedPreferences sharedPreferences = diabetesActivity
				.getSharedPreferences("setLocale", Context.MODE_PRIVATE);
		locale = sharedPreferences.getString("Locale", "");
		return locale;
	}

	@Override
	public int getCount()
	{
		return images.length;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position)
	{
		View v = inflater.inflate(R.layout.pager_item, view, false);

		ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
		imageView.setImageResource(images[position]);
		TextView textView = (TextView) v.findViewById(R.id.textView);
		if (getLocale().equals("Oriya"))
		{
			Typeface typeface = Typeface.createFromAsset(
					diabetesActivity.getAssets(), "fonts/NotoSansOriya-Bold.ttf");
			textView.setTypeface(typeface);
			textView.setText(titles[position]);
		} else if (getLocale().equals("Gujarati"))
		{
			Typeface typeface = Typeface
					.createFromAsset(diabetesActivity.getAssets(),
							"fonts/NotoSansGujarati-Bold.ttf");
			textView.setTypeface(typeface);
			textView.setText(titles[position]);
		} else if (getLocale().equals("Punjabi"))
		{
			Typeface typeface = Typeface
					.createFromAsset(diabetesActivity.getAssets(),
							"fonts/NotoSansGurmukhi-Bold.ttf");
			textView.setTypeface(typeface);
			textView.setText(titles[position]);
		}
		// Runs for every locale, so the text is set even when no font branch matched; only the
		// typeface differs.
		textView.setText(titles[position]);
		view.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup viewgroup, int position, Object obj)
	{
		// The root of the inflated page must be a LinearLayout or this cast fails.
		viewgroup.removeView((LinearLayout) obj);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj)
	{
		return view == obj;
	}
}
