/*
 * Draws a trending block's highlight card and its loading placeholder. Both use the 202 dp rounded
 * box and the placeholder grey that depends on the theme. The card stacks image, overlay and title
 * in one Box aligned to the bottom start, so later children paint over earlier ones. Every field
 * is read through item.item. If that inner item is null, the card is grey with no title and still
 * answers taps.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.globoui.components.extensions.shimmerEffect

/**
 * Background under the image area, seen wherever RemoteImage draws nothing; the shimmer boxes
 * reuse the same greys.
 */
private val darkPlaceholder = Color(0xFF2B2B2B)
private val lightPlaceholder = Color(0xFFE6E6E6)

/**
 * The block's main news: its image in a 202 dp card, darkened at the bottom, with the title over
 * it. A tap on the card goes to onClick.
 */
@Composable
fun NewsHighlightItem(
    item: HighLightItem,
    modifier: Modifier = Modifier,
    dark: Boolean = false,
    onClick: () -> Unit = {},
) {
    // clip comes before background and clickable, so both the grey fill and the press indication
    // follow the 8 dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(202.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (dark) darkPlaceholder else lightPlaceholder)
            .clickable { onClick() },
        contentAlignment = Alignment.BottomStart
    ) {
        RemoteImage(
            url = item.item?.image?.url.orEmpty(),
            contentDescription = item.item?.title,
            modifier = Modifier
                .fillMaxWidth()
                .height(202.dp),
            contentScale = ContentScale.Crop
        )
        // The overlay sits between the image and the text, so the darkening lies under the white
        // title and keeps it readable over light images.
        NewsHighlightItemOverlay()
        Text(
            text = item.item?.title.orEmpty(),
            modifier = Modifier.padding(12.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Stands in for the highlight card and the first rail line while the block loads.
 */
@Composable
fun NewsHighlightShimmer(
    modifier: Modifier = Modifier,
    dark: Boolean = false,
) {
    // The placeholder heights echo the loaded layout: 202 dp for the card and 90 dp for the rail
    // images, with 12 dp between them.
    Column(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(202.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (dark) darkPlaceholder else lightPlaceholder)
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (dark) darkPlaceholder else lightPlaceholder)
                .shimmerEffect()
        )
    }
}
