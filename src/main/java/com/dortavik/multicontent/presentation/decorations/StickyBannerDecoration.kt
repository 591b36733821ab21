/*
 * Reserves space above the first list item, paints that space with a solid colour, and reports a
 * vertical offset through the translationY callback so an outside view can follow the list.
 * topSpacing is the shared state: getItemOffsets reads it to push item 0 down, drawBackground
 * reads it to size the fill and the offset, and setTopSpacing changes it either at once or frame
 * by frame through a ValueAnimator. isPinned switches drawing between a fixed strip and one that
 * tracks item 0.
 */
package com.dortavik.multicontent.presentation.decorations

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortavik.multicontent.extension.toDp
import com.dortavik.multicontent.extension.toPx

class StickyBannerDecoration(
    private val backgroundColor: Int,
    private val verticalMargin: Float,
    private val maxAdHeight: Int,
    private val translationY: (Float) -> Unit,
    private val requestInvalidation: () -> Unit,
) : RecyclerView.ItemDecoration() {

    /**
     * When true, drawing paints a fixed strip of height topSpacing and no longer calls
     * translationY.
     */
    var isPinned = false
    private var setSpacingAnimator: ValueAnimator? = null

    /**
     * Space reserved above item 0, changed only by setTopSpacing and read on every layout and draw
     * pass.
     */
    private var topSpacing = 0f

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Only the first adapter item gets a top inset; every other view, including one reporting
        // NO_POSITION, gets none.
        if (parent.getChildAdapterPosition(view) == 0) {
            // toInt truncates before conversion, so 12.7 becomes 12.
            outRect.set(0, topSpacing.toInt().toPx(), 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Drawn over the children, so the fill covers anything scrolled into the reserved area.
        drawBackground(canvas, parent)
    }

    // Fills the area above the first item and moves the banner along with the list.
    private fun drawBackground(canvas: Canvas, recyclerView: RecyclerView) {
        canvas.apply {
            save()

            val fillPaint = Paint().apply {
                color = backgroundColor
            }

            if (isPinned) {
                drawRect(0f, 0f, recyclerView.width.toFloat(), topSpacing.toPx(), fillPaint)
            } else {
                val lm = recyclerView.layoutManager as? LinearLayoutManager
                if (lm != null) {
                    // While item 0 is visible the offset follows its top edge: top 40 after toDp,
                    // topSpacing 56 and margin 8 give 40 - 56 + 8 = -8; otherwise the offset is
                    // -topSpacing.
                    val y = when (lm.findFirstVisibleItemPosition()) {
                        0 -> recyclerView.getChildAt(0).top.toFloat()
                            .toDp() - topSpacing + verticalMargin

                        else -> -topSpacing
                    }

                    translationY(y)

                    // Bound for the fill: maxAdHeight plus a margin on each side, e.g. 50 + 2 * 8
                    // = 66 before toPx.
                    var height = (maxAdHeight + verticalMargin * 2).toPx()

                    // The fill reaches down to item 0's top only while item 0 is visible and its
                    // top is within that bound; otherwise its height is 0.
                    if (lm.findFirstVisibleItemPosition() == 0 && recyclerView.getChildAt(0).top <= height) {
                        height = recyclerView.getChildAt(0).top.toFloat()
                    } else {
                        height = 0f
                    }
                    drawRect(0f, 0f, recyclerView.width.toFloat(), height, fillPaint)
                }
            }
            restore()
        }
    }

    /**
     * Moves topSpacing to newTopSpacing and reports a matching offset, either at once or over
     * animationDuration with a translationY call and redraw request on each frame;
     * onAnimationFinish runs once the target is reached. The verticalMargin parameter shadows the
     * field here.
     */
    fun setTopSpacing(newTopSpacing: Float, verticalMargin: Float, withAnimation: Boolean = false, animationDuration: Long = 0, onAnimationFinish: () -> Unit = {}) {
        // Captured before any change so the offset formulas measure from the starting spacing.
        val startTopSpacing = topSpacing

        if (withAnimation) {
            ValueAnimator.ofFloat(startTopSpacing, newTopSpacing).apply {
                duration = animationDuration
                addUpdateListener {
                    topSpacing = it.animatedValue as Float
                    translationY(
                        if (newTopSpacing > 0) {
                            -(newTopSpacing - topSpacing - verticalMargin)
                        } else {
                            topSpacing * startTopSpacing / startTopSpacing - (startTopSpacing - verticalMargin)
                        },
                    )
                    requestInvalidation()
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // A cancelled ValueAnimator still reports end, so cancelAnimations also snaps
                    // topSpacing to the target and calls onAnimationFinish.
                    override fun onAnimationEnd(animation: Animator) {
                        topSpacing = newTopSpacing
                        requestInvalidation()
                        onAnimationFinish()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                start()
                setSpacingAnimator = this
            }
        } else {
            // Without animation a positive target yields an offset of exactly -verticalMargin.
            topSpacing = newTopSpacing

            translationY(
                if (newTopSpacing > 0) {
                    -verticalMargin
                } else {
                    topSpacing * startTopSpacing / startTopSpacing - (startTopSpacing - verticalMargin)
                },
            )
            requestInvalidation()
            // Runs synchronously, before setTopSpacing returns.
            onAnimationFinish()
        }
    }

    fun cancelAnimations() {
        setSpacingAnimator?.cancel()
        setSpacingAnimator = null
    }
}
