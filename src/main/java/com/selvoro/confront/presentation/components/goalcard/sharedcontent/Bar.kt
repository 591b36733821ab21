/*
 * Draws a full-width, 117dp-tall light-grey strip holding one ShareBarItem per SocialMedia option,
 * spaced evenly and centered vertically. Each item's tap is passed on to the caller's onClick with
 * the option that was tapped. The preview fills the strip with every SocialMedia entry and prints
 * the name of whichever one is tapped.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ShareBar(
    getShareBarOptions: () -> List<SocialMedia>,
    onClick: (SocialMedia) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(117.dp)
            .background(Color(0xFFEEEEEE)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The options lambda runs each time the Row content composes, and the list order sets
        // left-to-right order. An empty list leaves a bare grey strip.
        getShareBarOptions().forEach { option ->
            ShareBarItem(option = option, onClick = { onClick(it) })
        }
    }
}

@Preview
@Composable
fun ShareBarPreview() {
    ShareBar(
        getShareBarOptions = { SocialMedia.values().toList() },
        onClick = { socialMedia ->
            println("Share: ${socialMedia.name}")
        }
    )
}
