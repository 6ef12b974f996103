/*
 * Draws a percentage label on top of a standard progress bar, at the end of the filled part. Each
 * setProgress call first swaps the progress drawable based on the value. It then recomputes the
 * stored fraction and label text, and only after that passes the value to ProgressBar. onDraw
 * reads that stored fraction and text to place the label.
 */
package com.dordaza.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.mvvm.R

/**
 * 自定义进度条，在进度位置绘制百分比文字
 */
class LProgressBar : ProgressBar {
    private lateinit var mPaint: Paint
    private var rate = 0f
    private var mText = ""

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = -0x1
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        setProgressDraw(progress)
        setText(progress)
        super.setProgress(progress)
    }

    @Synchronized
    override fun setProgress(progress: Int, animate: Boolean) {
        setProgressDraw(progress)
        setText(progress)
        // The two-argument super overload exists only from API 24, so older versions drop the
        // animation flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.setProgress(progress)
        } else {
            super.setProgress(progress, animate)
        }
    }

    // 进度达到 70 时切换为另一种进度样式
    private fun setProgressDraw(progress: Int) {
        var drawable = ResourcesCompat.getDrawable(resources, R.drawable.lprogress_shape_un, null)
        if (progress >= 70) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.lprogress_shape, null)
        }
        // Copies the current drawable's bounds so the replacement keeps the same size when it is
        // swapped in.
        drawable?.bounds = progressDrawable.bounds
        setProgressDrawableTiled(drawable)
    }

    private fun setText(progress: Int) {
        // With max 100 and progress 45, rate is 0.45 and the text is 45%; multiplying by 1f avoids
        // integer division.
        rate = progress * 1f / max
        mText = "${(rate * 100).toInt()}%"
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fills in the text when drawing happens before any setProgress call.
        if (mText.isEmpty()) {
            setText(progress)
        }
        val rect = Rect()
        mPaint.getTextBounds(mText, 0, mText.length, rect)
        // 文字跟随进度末端，空间足够时绘制在进度内侧
        var x = (measuredWidth * rate).toInt()
        // Example: the fill ends at 200 px and the text is 40 px wide; since 200 > 90, the text
        // starts at 140, inside the fill.
        if (x > rect.width() + 50) {
            x = x - rect.width() - 20
        }
        val y = measuredHeight / 2 + rect.height() / 2
        mPaint.textSize = ConvertUtil.sp2px(14f).toFloat()
        if (progress <= 10) x += 20
        canvas.drawText(mText, x.toFloat(), y.toFloat(), mPaint)
        requestLayout()
    }
}
