package com.selvoro.compose.ui.components.highlightheader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.highlightheader.ChangeTeamButton

/**
 * Shared base for the previews, which override fields with copy(): a match before it starts.
 */
val preGameState = State(
    isPreGame = true,
    colorTeam = Color(0xFFA80000),
    abbreviation = "FLA",
    nickname = "Meng\u00e3o",
    homeTeamName = "Flamengo",
    awayTeamName = "Fluminense",
)

/**
 * Header of the user's team over the home feed, in the team's colour: the team's nickname with the
 * change-team button, then the featured match (the start time before it begins). While the match
 * has a transmission, tapping the match opens it.
 */
@Composable
fun HighlightHeader(
    state: State,
    onTransmissionClick: () -> Unit,
    onChangeTeamClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val contentColor = Color.White
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(state.colorTeam)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = state.nickname,
                color = contentColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            ChangeTeamButton(onClick = onChangeTeamClick)
        }
        Teams(
            modifier = if (state.transmissionUrl != null) Modifier.clickable(onClick = onTransmissionClick) else Modifier,
            state = state,
            contentColor = contentColor,
        )
        if (state.isPreGame) {
            state.matchStartTime?.let { Time(time = it, contentColor = contentColor) }
        }
    }
}
