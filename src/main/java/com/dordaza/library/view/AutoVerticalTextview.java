/*
 * Cycles a list of strings in a TextSwitcher, sliding each new line in from below. setAnimTime
 * installs this class as the view factory and sets the slide animations. setTextStillTime builds
 * the Handler that drives the loop, and startAutoScroll and stopAutoScroll post messages to it;
 * before that Handler exists, start and stop only change the state that isScroll and isPause
 * report. currentId counts up from -1 and is taken modulo the list size, both to pick the shown
 * string and to give the index passed to the click listener.
 */
package com.dordaza.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.res.ResourcesCompat;

import com.dordaza.library.R;

import java.util.ArrayList;

public class AutoVerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * These codes must match the literal cases 0 and 1 in the Handler built by setTextStillTime.
     */
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    // 正常显示
    private static final int STATE_PAUSE = 2;
    // 滚动中
    private static final int STATE_SCROLL = 3;

    private ArrayList<String> textList;//文本集合
    private Handler handler;//循环滚动使用
    /**
     * -1 means nothing has been shown yet, so the first tick raises it to 0. Clicks are ignored
     * while it is -1.
     */
    private int currentId = -1;//开始的位子
    private Context mContext;
    private float mTextSize = 16;
    private int mPadding = 5;
    private int textColor = 0xff000000;//颜色
    private int mScrollState = STATE_PAUSE;//当前状态
    private OnItemClickListener itemClickListener;//item监听事件

    /**
     * Stores the styling that makeView reads. It reaches only views built afterwards, so call it
     * before setAnimTime.
     */
    public void setText(float mTextSize, int mPadding, int textColor) {
        this.mTextSize = mTextSize;
        this.mPadding = mPadding;
        this.textColor = textColor;
    }

    public AutoVerticalTextview(Context context) {
        this(context, null);
        mContext = context;
    }

    public AutoVerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * 设置动画时间
     *
     * @param time
     */
    public void setAnimTime(long time) {
        // ViewSwitcher.setFactory builds the child views right away through makeView.
        setFactory(this);
        // The same number is both the duration in milliseconds and the slide distance in pixels.
        // For example, 500 slides the new text in from 500 px below and the old text out 500 px
        // upward.
        Animation inAnim = new TranslateAnimation(0, 0, time, 0);
        inAnim.setDuration(time);
        inAnim.setInterpolator(new AccelerateInterpolator());
        Animation outAnim = new TranslateAnimation(0, 0, 0, -time);
        outAnim.setDuration(time);
        outAnim.setInterpolator(new AccelerateInterpolator());
        setInAnimation(inAnim);
        setOutAnimation(outAnim);
    }

    /**
     * 设置文字停留时间
     *
     * @param time
     */
    public void setTextStillTime(final long time) {
        // The no-argument Handler binds to the calling thread's Looper, so call this on the UI
        // thread. Each call replaces the previous Handler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        if (textList.size() > 0) {
                            currentId++;
                            // Wraps around the list. With 3 items and currentId 4, item 1 is
                            // shown.
                            setText(textList.get(currentId % textList.size()));
                        }
                        // Reposts even when the list is empty, so the loop keeps ticking until a
                        // stop message or detach.
                        AutoVerticalTextview.this.handler.sendEmptyMessageDelayed(0, time);
                        break;
                    }
                    case 1: {
                        AutoVerticalTextview.this.handler.removeMessages(0);
                        break;
                    }
                }
            }
        };
    }

    /**
     * 添加需要显示的文本内容
     *
     * @param aList
     */
    public void setTextList(ArrayList<String> aList) {
        // Copies the given items into this view's own list. Resetting currentId makes the next
        // tick show item 0.
        textList.clear();
        textList.addAll(aList);
        currentId = -1;
    }

    /**
     * 开启自动滚动
     */
    public void startAutoScroll() {
        mScrollState = STATE_SCROLL;
        if (handler != null) {
            // Clears any pending tick first, so repeated start calls do not run two chains of
            // ticks at once.
            handler.removeMessages(FLAG_START_AUTO_SCROLL);
            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        }
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        mScrollState = STATE_PAUSE;
        if (handler != null) {
            // The stop goes through the queue, so pending ticks are removed only when the Handler
            // handles it.
            handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        }
    }

    @Override
    public View makeView() {
        TextView view = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_question, null);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        view.setLayoutParams(layoutParams);
        view.setCompoundDrawables(drawable, null, null, null);
        view.setCompoundDrawablePadding(10);
        view.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // 设置最大行数
        view.setMaxLines(1);
        view.setPadding(mPadding, mPadding, mPadding, mPadding);
        view.setTextColor(textColor);
        view.setTextSize(mTextSize);
        view.setSelected(true);
       view.setBackgroundColor(Color.RED);

        //设置点击事件
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the click when there is no listener, no items, or no tick yet. Both
                // switcher views report the index of the latest tick.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });

        return view;
    }

    /**
     * 设置监听事件
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isScroll() {
        return mScrollState == STATE_SCROLL;
    }

    public boolean isPause() {
        return mScrollState == STATE_PAUSE;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Drops all pending ticks so the loop does not go on after the view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
