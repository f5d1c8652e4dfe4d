/*
 * Shows a row of dot images, one per page, with the dot for the selected page highlighted. setup
 * rebuilds the dots inside a new inner LinearLayout and must run before selectPage, which only
 * changes the images of the dots already built.
 */
package com.sellatec.guang.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellatec.guang.R;

import java.util.ArrayList;
import java.util.List;

/**以小点表示的翻页标示器*/
public class SlideIndicator extends LinearLayout {

	private List dots = new ArrayList();
	private LinearLayout container;

	public SlideIndicator(Context context) {
		super(context);
	}

	public void selectPage(int position) {

		for (int i = 0; i < dots.size(); i++) {
			ImageView img = (ImageView) dots.get(i);
			// A position outside 0..count-1 leaves every dot unselected.
			if (i == position) {
				img.setImageResource(R.drawable.slide_pot_selected);
			} else {
				img.setImageResource(R.drawable.slide_pot_unselected);
			}
		}
	}

	public void setup(Context context, int count, int position) {
		// Clearing the old children and the dot list lets setup run again when the page count
		// changes, without stacking rows.
		if (getChildCount() != 0) {
			removeAllViews();
		}
		dots.clear();
		container = new LinearLayout(context);
		for (int i = 0; i < count; i++) {
			ImageView img = new ImageView(context);
			img.setPadding(5, 5, 5, 5);
			if (i == position) {
				img.setImageResource(R.drawable.slide_pot_selected);
			} else {
				img.setImageResource(R.drawable.slide_pot_unselected);
			}
			dots.add(img);
			container.addView(img);
		}
		addView(container);
	}
}
