/*
 * Every element on this row keeps the Accompanist material placeholder switched on with a shimmer
 * highlight, so the real content is never shown. The Text bars hold a "loading" string only to
 * give them a size, and the placeholder paints over it. The composable takes no parameters and
 * reads no state, so it always draws the same skeleton.
 */
package app.placeholder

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

/**
 * Loading skeleton for a playlist item: a 16:9 thumbnail followed by text lines.
 */
@Composable
fun VideoPlaylistItemPlaceholder(){
    // The 80dp height is the one fixed size in the row, and the thumbnail sizes itself from it.
    // With 16:9 and full height, and enough width on screen, the thumbnail comes to about 142dp
    // wide (80 × 16 ÷ 9).
    Box(modifier = Modifier.height(80f.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .aspectRatio(16 / 9f)
                    .fillMaxHeight()
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer(),
                    )
            )
            // SpaceBetween spreads the four 14dp bars over the 80dp height. That leaves 80 − 56 =
            // 24dp, which falls as three 8dp gaps.
            Column (
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 12f.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The first three bars fill the width. The fourth bar below does not, so it is
                // only as wide as its text and reads as a shorter last line.
                repeat(3) {
                    Text(
                        text = "loading",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(14.dp)
                            .placeholder(
                                visible = true,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                    )
                }
                Text(
                    text = "loading",
                    modifier = Modifier
                        .height(14.dp)
                        .placeholder(
                            visible = true,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                )
            }
        }
    }
}
