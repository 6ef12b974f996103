/*
 * Stand-in for MarqueeView (xj; com.xj.marqueeview.MarqueeView; not served): a view that shows its
 * adapter's items one at a time and, while flipping, moves on to the next every few seconds.
 */
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.xj.marqueeview.base.CommonAdapter;

public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private CommonAdapter<?> adapter;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    public CommonAdapter<?> getAdapter() {
        return adapter;
    }

    /** Replaces the shown items with the adapter's, starting again at the first. */
    public void setAdapter(CommonAdapter<?> adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.onCreateView(this, i));
        }
    }

    public void startFlip() {
        if (getChildCount() > 1) startFlipping();
    }

    public void stopFilp() {
        stopFlipping();
    }
}
