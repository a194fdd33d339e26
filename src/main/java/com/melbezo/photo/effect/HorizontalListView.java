package com.melbezo.photo.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The horizontally scrolling effect strip. Android's Gallery does the scrolling, the adapter and
 * the item clicks.
 */
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
