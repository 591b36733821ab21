/*
 * Lays out a trending block's latest news as a lazily composed horizontal row, with one
 * fixed-width card for each list item and a single see-more entry at the end. A missing image url
 * or title becomes an empty string. Colours come from the caller: the cards follow the theme only
 * through titleColor, and the see-more entry also through dark.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.EnumBlock

/**
 * The block's latest news in a horizontal rail of 160 dp cards, then the see-more card. A tap on a
 * news card gives the item and its position in the list; the see-more card calls onTrackingClick.
 */
@Composable
fun LatestNewsRail(
    list: List<Item>,
    block: EnumBlock,
    titleColor: Color,
    dark: Boolean = false,
    onClick: (Item, Int) -> Unit = { _, _ -> },
    onTrackingClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The 12 dp content padding insets the first and last entries while the row still scrolls edge
    // to edge. spacedBy puts 8 dp only between entries.
    LazyRow(
        modifier = modifier.padding(top = 12.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // index is the item's position in list, starting at 0. The see-more entry after this loop
        // has no index of its own.
        itemsIndexed(list) { index, item ->
            Column(
                modifier = Modifier
                    .width(160.dp)
                    .clickable { onClick(item, index) }
            ) {
                Box {
                    // The image box is fixed at 160 by 90 dp and cropped to fill it, so every
                    // card's title starts at the same height whatever the size of the source
                    // image.
                    RemoteImage(
                        url = item.image?.url.orEmpty(),
                        contentDescription = item.title,
                        modifier = Modifier
                            .width(160.dp)
                            .height(90.dp),
                        contentScale = ContentScale.Crop
                    )
                    // This is drawn after the image inside the Box, so it is stacked on top of the
                    // image.
                    LatestNewsRailNewsItem()
                }
                Text(
                    text = item.title.orEmpty(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = titleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // This entry is always appended, so even an empty list shows the see-more entry.
        item {
            LastNewsSeeMore(
                block = block,
                color = titleColor,
                onClick = onTrackingClick,
                dark = dark
            )
        }
    }
}
