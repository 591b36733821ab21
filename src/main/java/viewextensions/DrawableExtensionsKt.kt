/*
 * Resizes a drawable by rendering it into a new bitmap, and tints a drawable with one color. Each
 * returns the receiver unchanged when the size or color is missing.
 */
package viewextensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

internal fun Drawable.scaleDrawable(
    context: Context,
    width: Int?,
    height: Int?,
): Drawable {
    if (width == null || height == null) return this
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // This sets the receiver's own bounds before drawing, so the input drawable keeps the
    // width-by-height bounds afterwards.
    setBounds(0, 0, width, height)
    draw(canvas)
    return BitmapDrawable(context.resources, bitmap)
}

internal fun Drawable.tintDrawable(color: Int?): Drawable {
    if (color != null) {
        DrawableCompat.setTintList(
            DrawableCompat.wrap(this),
            ColorStateList.valueOf(color),
        )
    }
    return this
}
