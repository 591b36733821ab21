/*
 * Renders a Glance composable inside an AppWidgetHostView for layout previews. The first init
 * reads a fully qualified composable name and optional dp sizes from the XML attributes, then
 * hands them to the second init. That one invokes the composable through ComposableInvoker,
 * composes it to RemoteViews synchronously and adds the applied result as this view's child.
 */
package androidx.glance.appwidget.preview

import android.appwidget.AppWidgetHostView
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.glance.appwidget.GlanceRemoteViews
import kotlinx.coroutines.runBlocking

/**
 * Host view that renders the Glance composable named by the `tools:composableName` attribute,
 * sized from the `android:layout_width` and `android:layout_height` attributes given in dp.
 */
class GlanceAppWidgetViewAdapter
@JvmOverloads
constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    AppWidgetHostView(context) {
    /** Apply the GlanceAppWidget over the view. */
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        // Without tools:composableName the view stays empty.
        val composableName =
            attrs.getAttributeValue("http://schemas.android.com/tools", "composableName") ?: return
        // Splits at the last dot, so "a.b.WidgetKt.MyPreview" gives class "a.b.WidgetKt" and
        // method "MyPreview".
        val methodName = composableName.substringAfterLast('.')
        val className = composableName.substringBeforeLast('.')
        // "200dp" becomes 200f, while values like "match_parent" fail to parse and give null.
        val widthText =
            attrs
                .getAttributeValue("http://schemas.android.com/apk/res/android", "layout_width")
                ?.removeSuffix("dp")
                ?.toFloatOrNull()
        val heightText =
            attrs
                .getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height")
                ?.removeSuffix("dp")
                ?.toFloatOrNull()
        // Both dimensions must parse, otherwise the size stays unspecified.
        val widthDp = if (widthText != null && heightText != null) {
            DpSize(Dp(widthText), Dp(heightText))
        } else {
            DpSize.Unspecified
        }
        init(className, methodName, widthDp)
    }

    internal fun init(
        className: String,
        methodName: String,
        size: DpSize
    ) {
        val content = @Composable {
            ComposableInvoker.invokeComposable(
                className,
                methodName
            )
        }
        // runBlocking finishes composition before the constructor returns.
        val remoteViews = runBlocking {
            val remoteViewsHolder = GlanceRemoteViews()
            remoteViewsHolder.compose(context, size, content = content).remoteViews
        }
        addView(remoteViews.apply(context, this))
    }
}
