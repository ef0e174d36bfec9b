/*
 * Defines an adapter that exposes its card views, the card count and the base elevation.
 */
package com.fs.qpl.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

	int MAX_ELEVATION_FACTOR = 5;

	float getBaseElevation();

	CardView getCardViewAt(int position);

	int getCount();
}
