/*
 * Stand-in for NewbieGuide (huburt-Hu; com.app.hubert.guide.model.GuidePage; not served): one page
 * of a guide, a layout shown over the screen and the views it leaves uncovered.
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private int layoutResId;
    private final List<View> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int resId) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public List<View> getHighLights() {
        return highLights;
    }
}
