/*
 * Places children in rows that wrap on width or on maxItemsPerLine, and centers each row.
 * onMeasure measures children at their preferred size and sums the row heights. onLayout replays
 * the same wrap test on those sizes and hands each row to layoutRow, so the placed rows match the
 * reported height.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.urbanairship.android.layout.util.LayoutUtils
import kotlin.math.max

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Horizontal pixel gap between children in a row; setting it does not request a new layout.
     */
    var itemSpacing = 0
    /**
     * Vertical pixel gap between one row's tallest child and the top of the next row.
     */
    var lineSpacing = 0
    /**
     * Cap on children per row; at the default, only width makes a row wrap.
     */
    var maxItemsPerLine = Int.MAX_VALUE

    private val minWidth = LayoutUtils.dpToPx(context, 44).toInt()
    private val minHeight = LayoutUtils.dpToPx(context, 44).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)

        var lineHeight = 0
        var totalHeight = 0

        var currentLineWidth = 0
        var currentLineChildCount = 0

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

            child.measure(childWidthSpec, childHeightSpec)

            // Example: width 200, itemSpacing 10, children 90 wide. Two fit as 90+10+90=190, but a
            // third would reach 290, so it starts a new row.
            if (
                currentLineChildCount >= maxItemsPerLine ||
                currentLineWidth + child.measuredWidth + (if (currentLineChildCount > 0) itemSpacing else 0) > sizeWidth
            ) {
                // new line
                currentLineWidth = child.measuredWidth
                // Rows 40 and 30 tall with lineSpacing 8 add 40+8 here, then 30 after the loop,
                // for a height of 78.
                totalHeight += lineHeight + lineSpacing
                lineHeight = child.measuredHeight
                currentLineChildCount = 1
            } else {
                // same line
                currentLineWidth += child.measuredWidth + (if (currentLineChildCount > 0) itemSpacing else 0)
                lineHeight = max(lineHeight, child.measuredHeight)
                currentLineChildCount++
            }
        }

        totalHeight += lineHeight

        // Width comes from the spec's size rather than from the rows, so the view takes all the
        // width it is offered.
        val width = resolveSize(sizeWidth, widthMeasureSpec)
        val height = resolveSize(totalHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = measuredWidth

        var maxHeight = 0
        var currentWidth = 0
        var currentHeight = 0

        var currentLine = mutableListOf<View>()

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Wrapping here checks width and maxItemsPerLine, as in onMeasure.
            if (
                currentLine.size >= maxItemsPerLine ||
                currentWidth + childWidth + (if (currentLine.isNotEmpty()) itemSpacing else 0) > width
            ) {
                // calculates bounds of last row
                layoutRow(currentLine, width, currentHeight)

                // new line
                currentHeight += maxHeight + lineSpacing
                currentLine.clear()
                maxHeight = 0
                currentWidth = 0
            }

            maxHeight = max(maxHeight, childHeight)
            currentWidth += childWidth + (if (currentLine.size > 0) itemSpacing else 0)
            currentLine.add(child)
        }

        // needs to calculate bounds for the trailing children
        if (!currentLine.isEmpty()) {
            // The last row never meets a wrap test, so it is placed here.
            layoutRow(currentLine, width, currentHeight)
        }
    }

    /**
     * Top-aligns each child at top and centers the row using integer division. Width 200 with two
     * 60-wide children and itemSpacing 10 gives (200-130)/2=35, so they span 35–95 and 105–165. A
     * row wider than the parent gets a negative offset.
     */
    private fun layoutRow(views: List<View>, parentWidth: Int, top: Int) {
        val spacing = itemSpacing * (views.size - 1)
        var childWidthSum = 0
        views.forEach { childWidthSum += it.measuredWidth }
        var offset = (parentWidth - (childWidthSum + spacing)) / 2
        views.forEach { view ->
            val right = offset + view.measuredWidth
            val bottom = top + view.measuredHeight

            view.layout(offset, top, right, bottom)

            offset += view.measuredWidth + itemSpacing
        }
    }
}
