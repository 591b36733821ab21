/*
 * Provides ready-made Glance composable lambdas for a rectangular home-screen widget: a three-bar
 * loading skeleton, a promo row with text beside an image, a 314dp button bar in a plain and a
 * labelled form, a right-aligned logo row, and a set of white text labels. The column- and
 * row-scoped lambdas are meant to be passed as the content of a Glance Column or Row. Some of them
 * fill their Box children with the unscoped lambdas declared here. Every member is a read-only
 * val, so no state is shared between calls.
 */
package com.selvoro.core.widgets.components.rectangle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.ImageProvider

import com.selvoro.core.R

/**
 * Sizes are fixed dp and sp values rather than measured, so each piece's layout assumes a widget
 * of roughly fixed size.
 */
object RectangleWidgetComposables {

    // Skeleton placeholder boxes only show their background, so their content is empty.
    val skeletonTopContent: @Composable () -> Unit = {
    }

    val skeletonMiddleContent: @Composable () -> Unit = {
    }

    val skeletonBottomContent: @Composable () -> Unit = {
    }

    /**
     * Stacks three 12dp skeleton bars with 4dp gaps, for a total height of 12 × 3 + 4 × 2 = 44dp.
     * The widths of 96, 133 and 54dp differ so the bars read like lines of text of different
     * lengths.
     */
    val skeletonColumnContent: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = GlanceModifier
                .background(ImageProvider(R.drawable.shape_widget_skeleton))
                .width(96.dp)
                .height(12.dp),
            content = skeletonTopContent,
        )
        Spacer(modifier = GlanceModifier.height(4.dp))
        Box(
            modifier = GlanceModifier
                .background(ImageProvider(R.drawable.shape_widget_skeleton))
                .width(133.dp)
                .height(12.dp),
            content = skeletonMiddleContent,
        )
        Spacer(modifier = GlanceModifier.height(4.dp))
        Box(
            modifier = GlanceModifier
                .background(ImageProvider(R.drawable.shape_widget_skeleton))
                .width(54.dp)
                .height(12.dp),
            content = skeletonBottomContent,
        )
    }

    /**
     * The text width is pinned at 157dp, and the explicit line breaks split the message into three
     * lines. Together with the 12dp spacer and the 150dp image, the row asks for 157 + 12 + 150 =
     * 319dp of width.
     */
    val rowTextAndImageContent: @Composable RowScope.() -> Unit = {
        Text(
            modifier = GlanceModifier
                .width(157.dp)
                .padding(start = 12.dp, top = 12.dp),
            text = "Vista a camisa\ndo seu time do\ncoração no Esporteria!",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
        Spacer(modifier = GlanceModifier.width(12.dp))
        Image(
            provider = ImageProvider(R.drawable.ge_rectangle_widget),
            contentDescription = null,
            modifier = GlanceModifier
                .size(150.dp)
                .padding(top = 8.dp),
        )
    }

    /**
     * Left empty, so the button box built from this lambda shows only its shape background.
     */
    val widgetButtonContent: @Composable () -> Unit = {
    }

    /**
     * The 94dp spacer pushes the 40dp-high button below the content above it. This is the
     * unlabelled version of chooseTeamColumnContent, with the same sizes.
     */
    val buttonColumnContent: @Composable ColumnScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.height(94.dp))
        Box(
            modifier = GlanceModifier
                .background(ImageProvider(R.drawable.shape_widget_button))
                .width(314.dp)
                .height(40.dp),
            content = widgetButtonContent,
        )
    }

    /**
     * Draws only the label. The centering comes from the Box in chooseTeamColumnContent that hosts
     * it.
     */
    val chooseTeamContent: @Composable () -> Unit = {
        Text(
            text = "Escolher time",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }

    /**
     * Same spacer and 314 × 40dp button as buttonColumnContent. The only differences are the
     * centered alignment and this label as the content.
     */
    val chooseTeamColumnContent: @Composable ColumnScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.height(94.dp))
        Box(
            modifier = GlanceModifier
                .background(ImageProvider(R.drawable.shape_widget_button))
                .width(314.dp)
                .height(40.dp),
            contentAlignment = Alignment.Center,
            content = chooseTeamContent,
        )
    }

    /**
     * The 303dp spacer places the 22dp-wide logo at the end of a 325dp run, so the logo sits near
     * the right edge when the row is about that wide.
     */
    val logoRowContent: @Composable RowScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.width(303.dp))
        Image(
            provider = ImageProvider(R.drawable.ic_ge_logo_svg),
            contentDescription = null,
            modifier = GlanceModifier
                .width(22.dp)
                .height(16.dp),
        )
    }

    /**
     * Each label lambda repeats the same white, 14sp, medium, sans-serif style. Changing the look
     * of the labels means editing every one of them.
     */
    val newsLabelContent: @Composable () -> Unit = {
        Text(
            text = "Notícias",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }

    val keepUpdatedLabelContent: @Composable () -> Unit = {
        Text(
            text = "Fique por dentro",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }

    val agendaLabelContent: @Composable () -> Unit = {
        Text(
            text = "Agenda",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }

    val howItWentLabelContent: @Composable () -> Unit = {
        Text(
            text = "Saiba como foi",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }

    val videosLabelContent: @Composable () -> Unit = {
        Text(
            text = "Vídeos",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }

    /**
     * Produces the same text and style as newsLabelContent, but as a separate value.
     */
    val newsLabelOtherContent: @Composable () -> Unit = {
        Text(
            text = "Notícias",
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }
}
