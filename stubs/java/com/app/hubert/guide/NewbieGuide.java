/*
 * Stand-in for NewbieGuide (huburt-Hu; com.app.hubert.guide.NewbieGuide; not served). Shows the
 * guide pages one after another over the activity, dimming all but each page's highlighted views;
 * a tap goes to the next page, and after the last the guide is gone. A guide with a label shows only
 * once per install.
 */
package com.app.hubert.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String label;
        private final List<GuidePage> pages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * Unlike the library's builder, which returns a controller for the shown guide, show
         * returns nothing in this stub.
         */
        public void show() {
            if (pages.isEmpty()) return;
            SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (label != null) {
                if (sp.getBoolean(label, false)) return;
                sp.edit().putBoolean(label, true).apply();
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            GuideLayout layout = new GuideLayout(activity, pages);
            decor.addView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.showPage(0);
        }
    }

    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {
        private static final int DIM = 0xB3000000;
        private final List<GuidePage> pages;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] own = new int[2];
        private final int[] pos = new int[2];
        private int index;

        GuideLayout(Context context, List<GuidePage> pages) {
            super(context);
            this.pages = pages;
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setClickable(true);
            setOnClickListener(v -> {
                if (index + 1 < pages.size()) {
                    showPage(index + 1);
                } else if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            });
        }

        void showPage(int i) {
            index = i;
            removeAllViews();
            int layoutResId = pages.get(i).getLayoutResId();
            if (layoutResId != 0) LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The dim is drawn on its own layer so the highlighted views' bounds can be cut out.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(DIM);
            getLocationInWindow(own);
            for (View view : pages.get(index).getHighLights()) {
                if (view == null || view.getWidth() == 0) continue;
                view.getLocationInWindow(pos);
                float left = pos[0] - own[0];
                float top = pos[1] - own[1];
                canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), clear);
            }
            canvas.restoreToCount(save);
            super.dispatchDraw(canvas);
        }
    }
}
