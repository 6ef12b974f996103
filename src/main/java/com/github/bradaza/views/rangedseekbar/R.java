package com.github.bradaza.views.rangedseekbar;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2130968654;
        public static final int backgroundHeight = 2130968655;
        public static final int currentMax = 2130968919;
        public static final int currentMin = 2130968920;
        public static final int max = 2130969323;
        public static final int min = 2130969337;
        public static final int progressColor = 2130969459;
        public static final int progressHeight = 2130969460;
        public static final int rounded = 2130969481;
        public static final int thumbNormalResource = 2130969755;
        public static final int thumbPressedResource = 2130969756;
        public static final int thumbsResource = 2130969763;
    }

    public static final class drawable {
        public static final int default_thumb = 2131230889;
        public static final int default_thumb_pressed = 2131230890;
    }

    public static final class styleable {
        public static final int[] SeekBarRangedView = {R.attr.backgroundColor, R.attr.backgroundHeight, R.attr.currentMax, R.attr.currentMin, R.attr.max, R.attr.min, R.attr.progressColor, R.attr.progressHeight, R.attr.rounded, R.attr.thumbNormalResource, R.attr.thumbPressedResource, R.attr.thumbsResource};
        public static final int SeekBarRangedView_backgroundColor = 0;
        public static final int SeekBarRangedView_backgroundHeight = 1;
        public static final int SeekBarRangedView_currentMax = 2;
        public static final int SeekBarRangedView_currentMin = 3;
        public static final int SeekBarRangedView_max = 4;
        public static final int SeekBarRangedView_min = 5;
        public static final int SeekBarRangedView_progressColor = 6;
        public static final int SeekBarRangedView_progressHeight = 7;
        public static final int SeekBarRangedView_rounded = 8;
        public static final int SeekBarRangedView_thumbNormalResource = 9;
        public static final int SeekBarRangedView_thumbPressedResource = 10;
        public static final int SeekBarRangedView_thumbsResource = 11;

        private styleable() {
        }
    }

    private R() {
    }
}
