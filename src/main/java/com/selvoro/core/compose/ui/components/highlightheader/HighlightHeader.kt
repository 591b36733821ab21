/*
 * Draws a full-width white header for a team's highlights, with a Greeting row stacked above a
 * Snack. Both children read the same HighlightHeaderState. The two click callbacks are only passed
 * through, so the caller decides what a click does. Two shared sample states back the previews,
 * and each preview changes only a copy of one of them.
 */
package com.selvoro.core.compose.ui.components.highlightheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.compose.extensions.isPresent
import com.selvoro.compose.ui.components.highlightheader.Greeting
import com.selvoro.compose.ui.components.highlightheader.HighlightHeaderState
import com.selvoro.compose.ui.components.highlightheader.Snack

/**
 * Pre-game sample with the horizontal-snack flag set. The previews build their variants with copy,
 * so this shared value stays as declared.
 */
val preGameState = HighlightHeaderState(
    showHorizontalSnack = true,
    teamColor = Color(0xFFA80000),
    teamId = "FLA",
    teamShortName = "Meng\u00e3o",
    teamName = "Flamengo",
    opponentTeamName = "Fluminense",
)
/**
 * Post-game sample with the same team fields as preGameState, but with the broadcast flag set
 * instead of the horizontal snack.
 */
val postGameState = HighlightHeaderState(
    showBroadcast = true,
    teamColor = Color(0xFFA80000),
    teamId = "FLA",
    teamShortName = "Meng\u00e3o",
    teamName = "Flamengo",
    opponentTeamName = "Fluminense",
)

@Composable
fun HighlightHeader(
    modifier: Modifier = Modifier,
    state: HighlightHeaderState,
    onTransmissionButtonClick: () -> Unit,
    onChangeTeamButtonClick: () -> Unit,
) {
    // Padding comes after background, so the white also fills the 16dp side padding and the 8dp
    // top and bottom padding. The greeting row and the snack sit 16dp apart.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The greeting is tinted with the team colour, and its change-team button shows only
            // when teamName passes isPresent(). weight(1f) is chained onto the caller's modifier,
            // so the greeting takes the row's leftover width and also carries whatever the caller
            // set on the header.
            Greeting(
                state = state,
                color = state.teamColor,
                showChangeTeamButton = state.teamName.isPresent(),
                onChangeTeamButtonClick = onChangeTeamButtonClick,
                modifier = modifier.weight(1f),
            )
        }
        // Snack gets the whole state plus the caller's transmission callback as its click handler.
        Snack(
            state = state,
            onTransmissionClick = onTransmissionButtonClick,
        )
    }
}

@Preview(
    showBackground = true,
    widthDp = 360,
)
@Composable
private fun HighlightHeaderPreGamePreview() {
    // Pre-game variant with the team-logo flag turned on.
    HighlightHeader(
        state = preGameState.copy(
            showTeamLogo = true,
            showHorizontalSnack = true,
        ),
        onTransmissionButtonClick = {},
        onChangeTeamButtonClick = {},
    )
}

@Preview(
    showBackground = true,
    widthDp = 360,
)
@Composable
private fun HighlightHeaderPostGamePreview() {
    // Post-game variant with the loading, broadcast and MTM flags on and a placeholder message.
    HighlightHeader(
        state = postGameState.copy(
            showLoading = true,
            showBroadcast = true,
            showMTM = true,
            message = "aaaa",
        ),
        onTransmissionButtonClick = {},
        onChangeTeamButtonClick = {},
    )
}

@Preview(
    showBackground = true,
    widthDp = 360,
)
@Composable
private fun HighlightHeaderPenaltyPreview() {
    // Post-game variant with penalty set, giving penaltyProduction 6 and penaltyOpponent 2.
    HighlightHeader(
        state = postGameState.copy(
            showLoading = true,
            showBroadcast = true,
            showMTM = true,
            penalty = true,
            penaltyProduction = 6,
            penaltyOpponent = 2,
            message = "aaaa",
        ),
        onTransmissionButtonClick = {},
        onChangeTeamButtonClick = {},
    )
}

@Preview(
    showBackground = true,
    widthDp = 360,
)
@Composable
private fun HighlightHeaderBrazilPreview() {
    // Changes the team id and names but keeps teamColor from preGameState, so the same red carries
    // over to this team.
    HighlightHeader(
        state = preGameState.copy(
            showTeamLogo = true,
            showHorizontalSnack = true,
            teamId = "BRA",
            teamShortName = "Brasil",
            teamName = "Brasil",
            opponentTeamName = "Argentina",
        ),
        onTransmissionButtonClick = {},
        onChangeTeamButtonClick = {},
    )
}
