package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * A simple scrolling indicator for RecyclerView that uses evenly spaced dots to indicate position in
 * the list using LinearLayoutManager.
 * All views are drawn as inactive dots and one active dot is drawn over the top with a horizontal
 * offset controlled by the scroll position.
 */
class DotsIndicatorDecoration(private var feedColor:String, private var count: Int) : RecyclerView.ItemDecoration() {
    /**
     * Every item reserves 32dp at the bottom, and the dots sit at the middle of that band.
     */
    private  val bottomOffset = (dpScale * 32).toInt()
    private val strokeWidth = dpScale * 2
    private val dotSpacing = dpScale * 16
    private val dotGap = dpScale * 4

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@DotsIndicatorDecoration.strokeWidth
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    companion object {
        /**
         * Density is read once from system resources and shared by all instances.
         */
        private val dpScale = Resources.getSystem().displayMetrics.density
    }

    private fun drawActiveDot(canvas: Canvas, cx: Float, cy: Float, index: Int, interpolatedValue: Float, itemCount: Int) {
        // Color.parseColor throws IllegalArgumentException for an invalid feedColor, and it runs
        // on every draw.
        paint.color = Color.parseColor(feedColor)
        // Every progress value, including exactly zero, adds dotSpacing,
        // which matches the x used for the inactive dots.
        canvas.drawCircle(cx + index * (dotSpacing + dotGap) + dotSpacing, cy, (dotSpacing + dotGap)/6, paint)
    }

    private fun drawInactiveDots(canvas: Canvas, cx: Float, cy: Float, itemCount: Int) {
        paint.color = Color.GRAY
        var xPosition = cx
        for (i in 0 until itemCount) {
            // The radius is (dotSpacing + dotGap)/6, about 3.3dp with the 16dp and 4dp values.
            canvas.drawCircle(xPosition + dotSpacing, cy,(dotSpacing + dotGap)/6, paint)
            xPosition += dotSpacing + dotGap
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // reserve room for dots
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // This throws when no adapter is attached.
        val itemCount = parent.adapter!!.itemCount
        // center horizontally, calculate width and subtract half from center
        val totalLength = dotSpacing * itemCount
        val paddingBetweenItems = max(0, itemCount - 1) * (dotGap)
        // Centres the dot row. For example, width 1080px at density 3 with 5 items: 5*48 + 4*12 =
        // 288, so the start x is (1080-288)/2 = 396.
        val dotStartX = 0f + ((parent.width - (totalLength + paddingBetweenItems)) / 2f)
        val dotsY = parent.height - bottomOffset / 2f

        drawInactiveDots(canvas, dotStartX, dotsY, itemCount)
        // This cast throws unless the RecyclerView uses a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // When no item is fully visible, no active dot is drawn; only the grey row remains.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }
        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)
        // A fallback of 1 keeps the divisor non-zero when the active view is not found.
        val left = activeChild?.left ?: 1
        val width = activeChild?.width ?: 1


        // interpolate offset for smooth animation
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())
        drawActiveDot(canvas, dotStartX, dotsY, activePosition, progress, itemCount)


    }

}
