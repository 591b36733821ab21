/*
 * Holds four fixed composable blocks that a Column or Row runs as its content: a loading skeleton,
 * a promotional text, a logo row and a live-indicator row. They take no input and keep no state,
 * so each draws the same layout every time it is used. The skeleton stacks three 12 dp bars of 96,
 * 134 and 54 dp width with 4 dp gaps after a 90 dp spacer, using 134 dp of height in all.
 */
package com.selvoro.core.widgets.components.square

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.selvoro.core.R

// Shared composable contents of the square widget layouts.
internal object ComposableSingletonsSquareWidget {

    // Skeleton bars shown while the widget content is loading
    internal val skeletonContent: @Composable ColumnScope.() -> Unit = {
        Spacer(GlanceModifier.height(90.dp))
        Box(
            modifier =
                GlanceModifier.background(ImageProvider(R.drawable.shape_widget_skeleton))
                    .width(96.dp)
                    .height(12.dp)
        ) {}
        Spacer(GlanceModifier.height(4.dp))
        Box(
            modifier =
                GlanceModifier.background(ImageProvider(R.drawable.shape_widget_skeleton))
                    .width(134.dp)
                    .height(12.dp)
        ) {}
        Spacer(GlanceModifier.height(4.dp))
        Box(
            modifier =
                GlanceModifier.background(ImageProvider(R.drawable.shape_widget_skeleton))
                    .width(54.dp)
                    .height(12.dp)
        ) {}
    }

    /**
     * Pushes the three-line promotional text 80 dp down. The embedded line breaks fix where the
     * text wraps, and it is drawn in white 14 sp medium sans-serif.
     */
    internal val promoTextContent: @Composable ColumnScope.() -> Unit = {
        Spacer(GlanceModifier.height(80.dp))
        Text(
            text = "Vista a camisa do\nseu time do coração\nno ge!",
            style =
                TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                )
        )
    }

    /**
     * The 111 dp spacer puts the 22 by 16 dp logo at the right of its row, so the row uses 133 dp
     * of width in total.
     */
    internal val logoRowContent: @Composable RowScope.() -> Unit = {
        Spacer(GlanceModifier.width(111.dp))
        Image(
            provider = ImageProvider(R.drawable.ic_ge_logo_svg),
            contentDescription = null,
            modifier = GlanceModifier.width(22.dp).height(16.dp),
        )
    }

    /**
     * Lays out, left to right, an 8 dp gap, an 8 dp live icon, a 12 dp gap and a single-line
     * label, so the text begins 28 dp into the row.
     */
    internal val liveRowContent: @Composable RowScope.() -> Unit = {
        Spacer(GlanceModifier.width(8.dp))
        Image(
            provider = ImageProvider(R.drawable.ic_widget_live),
            contentDescription = null,
            modifier = GlanceModifier.width(8.dp).height(8.dp),
        )
        Spacer(GlanceModifier.width(12.dp))
        Text(
            text = "Agora no ge!",
            style =
                TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                ),
            maxLines = 1,
        )
    }
}
