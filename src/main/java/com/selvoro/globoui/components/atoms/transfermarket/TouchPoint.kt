/*
 * Draws a fixed 100 by 112 dp tappable tile for one transfer event, with the athlete image at the
 * top and a status badge pinned to the bottom. The event's subtype decides the content. A
 * negotiation takes its Athlete color and accessibility text from the negotiation status and shows
 * a TransferBadge. A resignation uses a fixed red, a fixed description string naming the team, and
 * a ResignedBadge. isSelected is passed to Athlete as enabled, and colorType only goes to the
 * badge.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TouchPoint(
    state: TransferEvent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colorType: Color? = null,
    isSelected: Boolean = false
) {
    // Remembered so the same source survives recomposition; with indication set to null, taps show
    // no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .width(100.dp)
            .height(112.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                onClick.invoke()
            },
        contentAlignment = Alignment.TopCenter
    ) {
        when (state) {
            is TransferEvent.Negotiation -> {
                Athlete(imageUrl = state.athlete.imageUrl,
                    color = state.negotiationStatus.color,
                    contentDescriptionName = state.athlete.name,
                    originTeam = state.originTeam.name,
                    destinationTeam = state.destinationTeam.name,
                    contentDescriptionNegotiationStatus = state.negotiationStatus.text,
                    enabled = isSelected)
                // The Box's content alignment keeps Athlete at the top, while this badge is
                // aligned to BottomCenter, so the two stack inside the 112 dp height.
                TransferBadge(state.negotiationStatus,
                    state.originTeam,
                    state.destinationTeam,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = colorType)
            }
            is TransferEvent.Resigned -> {
                Athlete(imageUrl = state.athlete.imageUrl,
                    color = Color(0xFFCA2E24),
                    contentDescriptionName = state.athlete.name,
                    contentDescriptionNegotiationStatus = "de saída do time: ${state.team.name}",
                    enabled = isSelected)
                ResignedBadge(state.team, modifier = Modifier.align(Alignment.BottomCenter), backgroundColor = colorType)
            }
        }
    }

}
