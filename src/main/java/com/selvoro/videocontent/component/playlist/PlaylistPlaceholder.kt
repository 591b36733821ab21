/*
 * Draws a shimmering skeleton of one playlist row: an 80 dp tall row with a 16:9 thumbnail block
 * on the left and four grey text bars on the right. Every block passes visible = true to the
 * accompanist placeholder, so the shimmer shows for as long as this composable stays in
 * composition.
 */
package com.selvoro.videocontent.component.playlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
fun VideoPlaylistItemPlaceholder() {
    Box(
        modifier = Modifier
            .height(80.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With the row capped at 80 dp tall, the 16:9 ratio gives this block at most about 142
            // dp of width (80 × 16 / 9).
            Box(
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxHeight()
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )

            // SpaceBetween puts the first bar at the top and the last at the bottom. Four 14 dp
            // bars leave 80 − 56 = 24 dp, so each of the three gaps is 8 dp.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                repeat(3) {
                    // The text only gives the bar something to size. The placeholder paints over
                    // its glyphs.
                    Text(
                        text = "loading",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(14.dp)
                            .placeholder(
                                visible = true,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                }
                // Without fillMaxWidth, this last bar is only as wide as its text, so it is
                // shorter than the three above.
                Text(
                    text = "loading",
                    modifier = Modifier
                        .height(14.dp)
                        .placeholder(
                            visible = true,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                )
            }
        }
    }
}
