/*
 * Draws a fixed 76 by 12dp strip with up to five result badges layered over an arrow image that
 * depends on the direction. The Box centres both children, so the badges sit on top of the arrow.
 * The whole strip is hidden from accessibility services.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.confront.R

@Composable
fun MatchResults(results: List<MatchResultType>, direction: Direction) {
    Box(
        modifier =
            Modifier
                .width(76.dp)
                .height(12.dp)
                .semantics { invisibleToUser() },
        contentAlignment = Alignment.Center,
    ) {
        // LEFT selects the left-arrow drawable, and any other Direction value falls back to the
        // right-arrow drawable.
        val painter =
            painterResource(
                if (direction == Direction.LEFT) R.drawable.match_result_left_arrow else R.drawable.match_result_right_arrow,
            )
        // The image is 8dp tall inside a 12dp box, so centring leaves 2dp above and below it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier =
                Modifier.semantics { invisibleToUser() }
                    .width(76.dp)
                    .height(8.dp),
        )

        // The padding goes on the start edge for LEFT and on the end edge otherwise. The row wraps
        // its badges and is then centred, so the 8dp padding shifts the badges 4dp away from that
        // edge.
        Row(
            Modifier
                .padding(if (direction == Direction.LEFT) PaddingValues(start = 8.dp) else PaddingValues(end = 8.dp)),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the first five results are shown, with 2dp gaps between badges. A shorter list
            // shows fewer badges, and an empty list leaves only the arrow.
            results.take(5).forEach { ResultBadge(it) }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MatchResultsLeftPreview() {
    MatchResults(
        results =
            listOf(
                MatchResultType.DEFEAT,
                MatchResultType.DRAW,
                MatchResultType.VICTORY,
                MatchResultType.DEFEAT,
                MatchResultType.UNKNOWN,
            ),
        direction = Direction.LEFT,
    )
}

@Preview(showBackground = true)
@Composable
fun MatchResultsRightPreview() {
    MatchResults(
        results =
            listOf(
                MatchResultType.UNKNOWN,
                MatchResultType.DEFEAT,
                MatchResultType.VICTORY,
                MatchResultType.DRAW,
                MatchResultType.DEFEAT,
            ),
        direction = Direction.RIGHT,
    )
}
