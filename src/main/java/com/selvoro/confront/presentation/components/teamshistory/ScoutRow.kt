/*
 * Draws one line of a comparison table: a centred label between a left and a right value. Each
 * value is passed to Scout with its own highlight flag and side, and a divider follows unless the
 * row is the last.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.OffWhite

@Composable
fun ScoutRow(
    label: String = "",
    leftValue: String = "",
    rightValue: String = "",
    leftHighlighted: Boolean = false,
    rightHighlighted: Boolean = false,
    isLast: Boolean = false
) {
    // The fixed 51dp fits the 50dp row plus the 1dp divider. The height stays 51dp when isLast
    // drops the divider, so every row takes the same space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(51.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(modifier = Modifier.width(12.dp))

            Scout(leftValue, leftHighlighted, position = ScoutPosition.LEFT)

            // weight(1f) gives the label all the width left after both 12dp spacers and both Scout
            // cells, so the values stay at the edges and the label is centred between them.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = Gray100,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            Scout(rightValue, rightHighlighted, position = ScoutPosition.RIGHT)

            Spacer(modifier = Modifier.width(12.dp))

        }

        if (!isLast) {
            Divider(
                thickness = 1.dp,
                color = OffWhite
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ScoutRowPreview() {
    // The arguments are positional: label, leftValue, rightValue and leftHighlighted = true.
    // isLast keeps its false default, so the preview shows the divider.
    ScoutRow("Posição", "1º", "4º", true)
}
