/*
 * Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAImageView; not served): a plain
 * image view that plays no SVGA animation, so starting and stopping change nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
    }

    /** clear: whether the last frame is cleared; a plain view shows none. */
    public void stopAnimation(boolean clear) {
    }
}
