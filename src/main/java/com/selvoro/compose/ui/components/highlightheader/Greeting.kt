/*
 * Chooses a Portuguese greeting about the team's game from the header state's day (tomorrow,
 * today, yesterday) and match phase. It then draws that greeting as bold 20 sp text. The text
 * colour is picked separately from isBrazilianTeam and the brightness of the given colour.
 */
package com.selvoro.compose.ui.components.highlightheader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun Greeting(
    state: HighlightHeaderState,
    color: Color,
    isBrazilianTeam: Boolean,
    modifier: Modifier = Modifier,
) {
    // The day checks run in order, and the first match wins. A state that is both isTomorrow and
    // hasGameToday gets the tomorrow text. Any unmatched case yields an empty string, which Text
    // still lays out.
    val greeting =
        if (state.isTomorrow()) {
            "Amanhã tem ${state.teamName()}!"
        } else if (state.hasGameToday()) {
            // For today, pre-game takes priority over live. A finished game is only greeted when
            // it is a main, secondary or other team game.
            if (state.isPreGame()) {
                "Hoje tem ${state.teamName()}"
            } else if (state.isLive()) {
                "Tem ${state.teamName()} ao vivo!"
            } else if (state.hasPlayed() && (state.isMainTeamGame() || state.isSecondaryTeamGame() || state.isOtherTeamGame())) {
                "Teve jogo do ${state.teamName()}"
            } else {
                ""
            }
        } else if (state.isYesterday()) {
            // For yesterday, the team checks come before isLive, so the live text appears only
            // when none of the three team flags is true.
            if (state.isMainTeamGame() || state.isSecondaryTeamGame() || state.isOtherTeamGame()) {
                "Ontem teve ${state.teamName()}"
            } else if (state.isLive()) {
                "Tem ${state.teamName()} ao vivo!"
            } else {
                ""
            }
        } else {
            ""
        }

    // Example: white has luminance 1.0, which is above 0.5, so the text turns black. A dark colour
    // with luminance 0.1 is kept as given. isBrazilianTeam overrides both cases.
    val textColor =
        if (isBrazilianTeam) {
            Color(0xFF005629)
        } else if (color.luminance() > 0.5) {
            Color.Black
        } else {
            color
        }

    Text(
        modifier = modifier,
        text = greeting,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GlobotipoFamily,
        lineHeight = 24.sp,
        color = textColor,
    )
}
