/*
 * Draws a short text value as a pill-shaped badge in a fixed-width slot, aligned to the start or
 * end of the slot by position. When isAdvantage is true the badge has a green background and white
 * text; otherwise it has a white background and gray text. With no arguments it shows an empty,
 * white, left-aligned badge. The four previews cover each pairing of side and advantage.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.GrayScout
import com.selvoro.core.compose.ui.theme.Green100

@Composable
fun Scout(
    text: String = "",
    isAdvantage: Boolean = false,
    position: ScoutPosition = ScoutPosition.LEFT
) {
    // The outer box fixes the slot at 40dp wide, so left and right badges of different text
    // lengths still take up the same space.
    Box(
        modifier = Modifier.width(40.dp),
        contentAlignment = if (position == ScoutPosition.LEFT) Alignment.CenterStart else Alignment.CenterEnd
    ) {
        // A 40dp corner radius is more than half of the 22dp height, so both ends round into full
        // semicircles.
        Box(
            modifier = Modifier.height(22.dp)
                .clip(RoundedCornerShape(40.dp))
                .background(if (isAdvantage) Green100 else Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The 6dp horizontal padding makes the badge 12dp wider than the text it holds.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 6.dp),
                color = if (isAdvantage) Color.White else GrayScout,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * Each preview uses the same "1,2" text, so only colour and alignment change between them.
 */
@Preview
@Composable
fun ScoutLeftPreview() {
    Scout(text = "1,2")
}

@Preview
@Composable
fun ScoutLeftWithAdvantagePreview() {
    Scout(text = "1,2", isAdvantage = true)
}

@Preview
@Composable
fun ScoutRightPreview() {
    Scout(text = "1,2", position = ScoutPosition.RIGHT)
}

@Preview
@Composable
fun ScoutRightWithAdvantagePreview() {
    Scout(text = "1,2", isAdvantage = true, position = ScoutPosition.RIGHT)
}
