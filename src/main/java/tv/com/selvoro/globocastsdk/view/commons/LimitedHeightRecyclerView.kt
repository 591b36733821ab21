/*
 * Caps the list's height: each measure looks up the configured maximum from DimensionResolver and
 * passes it as an AT_MOST height spec, so shorter content stays short and longer content scrolls.
 */
package tv.com.selvoro.globocastsdk.view.commons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dimensions.DimensionResolver
import resources.Dimension

class LimitedHeightRecyclerView(
        context: Context,
        attr: AttributeSet?
) : RecyclerView(
        context, attr
) {
    override fun onMeasure(widthSpec: Int, heightMeasureSpec: Int) {
        val height = DimensionResolver.get(Dimension.CAST_CONTROLS_LANGUAGE_LIST_MAX_HEIGHT)
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(height?.toInt() ?: heightMeasureSpec, View.MeasureSpec.AT_MOST))
    }
}
