/*
 * Draws a fixed-height, pill-shaped horizontal row with a background colour and a screen-reader
 * description, and places the caller's composable content inside it. A preview calls MatchInfoPill
 * with sample penalty-shootout strings.
 */
package com.selvoro.hometeams.presentation.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong

@Composable
fun InfoPill(
    modifier: Modifier = Modifier,
    backgroundColor: Color = GreenSurfaceThemeStrong,
    contentDescription: String = "",
    content: @Composable () -> Unit
) {
    // Background comes before padding, so the colour fills the whole 48dp height including the
    // 12dp side insets. A 48dp corner radius is more than half the height, so both ends are fully
    // rounded.
    Row(
        modifier = modifier.height(48.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(48.dp)
            )
            .padding(horizontal = 12.dp)
            .semantics {
                // The `this.` qualifier is needed because the parameter shadows the semantics
                // property of the same name.
                this.contentDescription = contentDescription
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Children sit left to right with 4dp gaps, centred vertically.
        content()
    }
}

/**
 * Shows the pill in the IDE preview on a plain background, with positional sample values and a
 * spoken summary.
 */
@Preview(showBackground = true)
@Composable
fun MatchResultPenaltyInfoPillPreview() {
    MatchInfoPill(
        "Ontem",
        "",
        "",
        "2",
        "2",
        "4",
        "3",
        "Resultado final, Flamengo 2 [4], Atlético-MG 2 [3] - Decidido nos pênaltis",
    )
}
