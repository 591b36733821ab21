/*
 * Draws one filled circle sized by the view height and placed against the left or right edge. Side
 * 0 or 1 is read from the XML attribute; layoutOrientation, portrait by default, is read on every
 * draw. Radius and centre are recomputed in each onDraw.
 */
package com.selvoro.video.player.plugin.core.quickseek

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selvoro.video.player.R
import io.meltaria.player.extensions.inRoundedPixels
import io.meltaria.player.extensions.toColor

/**
 * Custom View class that extends View.
 *
 * This View renders a circle on screen.
 */
open class CircleView : View {
    /**
     * Must be 0 (left) or 1 (right) by the time onDraw runs, or it throws. The XML constructor
     * defaults it to 0; the plain constructor leaves it at -1.
     */
    var orientation: Int = -1
    var layoutOrientation: Int = Configuration.ORIENTATION_PORTRAIT
    private val paint: Paint by lazy {
        Paint()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.circleview,
            0, 0
        )
        orientation = array.getInt(R.styleable.circleview_orientation, 0)
        // A TypedArray must be recycled once its values have been read.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // In portrait the radius is the full height, so the circle is larger than the view and
        // only part of it is visible. Otherwise the radius is half the height. For example, height
        // 400 gives radius 400 in portrait and 200 in landscape.
        var centerPosition = if (layoutOrientation == Configuration.ORIENTATION_PORTRAIT) {
            height
        } else {
            height / 2
        }

        paint.color = R.color.background_circle_color.toColor()
        val margin = R.dimen.quick_seek_margin.inRoundedPixels()
        // The centre x is radius plus margin from the chosen edge, and the centre y is mid-height.
        // For example, width 1000, radius 200, margin 16: left puts x at 216, right puts x at 784.
        when (orientation) {
            0 -> { // Left Oriented
                canvas.drawCircle((centerPosition + margin).toFloat(), height / 2f, centerPosition.toFloat(), paint)
            }
            1 -> { // Right Oriented
                canvas.drawCircle((width - centerPosition - margin).toFloat(), height / 2f, centerPosition.toFloat(), paint)
            }
            else -> throw RuntimeException("Orientation not defined")
        }
    }

    companion object
}
