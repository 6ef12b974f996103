/*
 * Glide bitmap transformation that blurs cheaply by working on a scaled-down copy. transform draws
 * the source into a pooled bitmap 1/sampling the size, copies its pixels into an int array, and
 * runs boxBlur over them. updateDiskCacheKey, equals and hashCode all depend on radius and
 * sampling, so transformations with the same parameters share cache entries and different ones do
 * not.
 */
package com.dordaza.library.net.loader.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the image: scales it down by sampling, then runs a box blur of the given radius twice
 * over it (horizontal and vertical passes). The result stays at the reduced size; the view scales
 * it back up.
 */
class BlurTransformation(private val radius: Int = 4, private val sampling: Int = 23) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division truncates; coerceAtLeast(1) keeps sources smaller than sampling at 1x1,
        // e.g. a 460x230 source with sampling 23 gives 20x10.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The scale makes the full-size source draw into the small bitmap; FILTER_BITMAP_FLAG
        // filters while it shrinks.
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(2) {
            boxBlur(pixels, width, height, true)
            boxBlur(pixels, width, height, false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, horizontal: Boolean) {
        // A horizontal pass walks each row; a vertical pass walks each column of the same
        // row-major array.
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) {
                // The line is copied first because results go back into pixels; without the copy,
                // later averages would read pixels already blurred in this pass.
                line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            }
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is clamped at the line's ends, so edge pixels average fewer values:
                // with radius 4, i = 0 uses k 0..4 (n = 5), while an inner pixel uses n = 9.
                for (k in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(length - 1)) {
                    val c = line[k]
                    // ushr keeps alpha unsigned; shr would sign-extend opaque pixels into a
                    // negative sum.
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                    n++
                }
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key joins ID with both parameters, so a change to either gives a new disk cache
        // entry.
        messageDigest.update("$ID($radius,$sampling)".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    /**
     * Equal objects have equal radius and sampling, so they always get equal hashes.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    companion object {
        private const val ID = "com.dordaza.library.net.loader.transform.BlurTransformation.1"
    }
}
