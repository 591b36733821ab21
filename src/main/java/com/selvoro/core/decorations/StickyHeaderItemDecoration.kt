/*
 * Paints the section header that owns the topmost visible item over the top of a RecyclerView.
 * When the next header scrolls into it, the pinned header is pushed upward, either clipped or
 * faded when shouldFadeOutHeader is set. onDrawOver finds the top child and walks back to its
 * header position. getHeaderViewForItem then binds and measures a detached ViewHolder for that
 * position and caches it in currentHeader. Adapter onChanged events and layout changes of the list
 * clear that cache, and a touch listener reads it to swallow presses over the pinned header.
 */
package com.selvoro.core.decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible section pinned to the top of the list.
 */
internal class StickyHeaderItemDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Cached header position and its bound holder; null makes the next draw create and bind a
     * fresh one.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder?>? = null

    /**
     * The adapter must already be set when this is constructed, because the observer is only
     * registered on the adapter present now.
     */
    init {
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })

        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            currentHeader = null
        }

        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                recyclerView: RecyclerView,
                motionEvent: MotionEvent
            ): Boolean {
                // Intercepting a down press at or above the header's bottom keeps it from reaching
                // the rows beneath; with no cached header the limit is 0.
                return motionEvent.action == MotionEvent.ACTION_DOWN && motionEvent.y <= (currentHeader?.second?.itemView?.bottom ?: 0)
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Looks for the child under the top-left padding corner; if there is none, nothing is
        // drawn.
        val topView = parent.findChildViewUnder(
            parent.paddingLeft.toFloat(),
            parent.paddingTop.toFloat()
        ) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topView)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val currentHeader = getHeaderViewForItem(topChildPosition, parent) ?: return

        val layoutParams = topView.layoutParams as? ViewGroup.MarginLayoutParams
        val bottomMargin = layoutParams?.bottomMargin ?: 0
        // The contact line is where the pinned header ends: for example, header 48, top child
        // bottom 30, paddingTop 8 and margin 0 give 30 + 8 = 38.
        val headerBottom = when {
            (topView.bottom <= currentHeader.height) -> topView.bottom
            else -> currentHeader.bottom
        } + parent.paddingTop + bottomMargin

        val childInContact = getChildInContact(parent, headerBottom) ?: return

        // A header row touching that line pushes the pinned header up; any other row leaves the
        // header drawn fixed below the top padding.
        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact, parent.paddingTop, bottomMargin)
            return
        }

        drawHeader(c, currentHeader, parent.paddingTop)
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? =
        parent.adapter?.let {
            val headerPosition = getHeaderPositionForItem(itemPosition)
            if (headerPosition == RecyclerView.NO_POSITION) {
                return null
            }

            val headerType = parent.adapter?.getItemViewType(headerPosition)

            // re-use existing holder when possible
            val reuseExistingHolder = this.currentHeader?.first == headerPosition &&
                this.currentHeader?.second?.itemViewType == headerType

            (if (reuseExistingHolder) {
                this.currentHeader
            } else {
                // The new holder is bound and measured by hand because it is never attached to the
                // list.
                parent.adapter?.createViewHolder(parent, headerType!!)?.let {
                    parent.adapter?.onBindViewHolder(it, headerPosition)
                    val current = it.itemView
                    fixLayoutSize(parent, current)
                    // cache the header for further usage
                    (headerPosition to it).also { header -> this.currentHeader = header }
                }
            })?.second?.itemView
        }

    private fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        // Walks upward from the item until isHeader matches; dropping below 0 without a match
        // yields NO_POSITION, so isHeader is never asked about -1.
        while (!isHeader(position)) {
            if (--position < 0) return RecyclerView.NO_POSITION
        }

        return position
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is exactly the list width minus horizontal padding; height is unspecified, so the
        // header takes its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        view.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height
            )
        )

        // The view is laid out at the origin, so its bottom equals its height, which onDrawOver
        // and the touch check rely on.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun drawHeader(c: Canvas, header: View, topOffset: Int) {
        c.save()
        // Shifts the canvas so the header sits just below the top padding; save and restore keep
        // the shift from leaking into later drawing.
        c.translate(0f, topOffset.toFloat())
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(
        c: Canvas,
        currentHeader: View,
        nextHeader: View,
        topOffset: Int,
        bottomMargin: Int
    ) {
        c.save()

        // y goes negative as the next header rises: next top 40, height 48 and margin 0 give -8.
        val y = (nextHeader.top - currentHeader.height - bottomMargin).toFloat()
        when {
            !shouldFadeOutHeader -> {
                c.clipRect(0, topOffset, c.width, topOffset + currentHeader.height)
            }

            else -> {
                // Alpha falls with overlap: (48 - 8) / 48 ≈ 0.83, about 212 of 255; the clamp
                // holds it at 0 once the header is fully pushed out.
                val alpha = ((currentHeader.height.toFloat() + y) / currentHeader.height.toFloat())
                    .coerceIn(0f, 1f)
                c.saveLayerAlpha(
                    RectF(0f, 0f, c.width.toFloat(), c.height.toFloat()),
                    (alpha * 255).toInt()
                )
            }
        }

        c.translate(0f, y)
        currentHeader.draw(c)
        // saveLayerAlpha adds a second save, so the fading path restores twice.
        if (shouldFadeOutHeader) {
            c.restore()
        }
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        return (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .find { view: View ->
                val mBounds = Rect()
                // Bounds include decorations and margins; a child matches when the contact point
                // lies in [top, bottom).
                parent.getDecoratedBoundsWithMargins(view, mBounds)
                mBounds.bottom > contactPoint && mBounds.top <= contactPoint
            }
    }
}
