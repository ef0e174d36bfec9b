/*
 * Builds one CardView page per added item and remembers each live card by its position, so a
 * transformer can fetch and restyle the cards in view. addCardItem adds the item to the data list
 * and a null slot to the view list. The pager fills a slot when it creates that page and clears it
 * when it drops the page. The first card created sets the base elevation that the cards are lifted
 * from.
 */
package com.fs.qpl.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import com.fs.qpl.bean.vo.DownSelectVO;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per item. The cards are kept by position so ShadowTransformer can raise the one in
 * front.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<DownSelectVO> mData = new ArrayList<>();
    /**
     * Same length as mData; an entry is null until its page is created and again after it is
     * destroyed, so getCardViewAt can return null.
     */
    private List<CardView> mViews = new ArrayList<>();
    private float mBaseElevation;

    public void addCardItem(DownSelectVO item) {
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardView cardView = new CardView(container.getContext());
        cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(cardView);
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        // Reserves shadow room for the largest lift a card can get, base times
        // MAX_ELEVATION_FACTOR.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return cardView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }
}
