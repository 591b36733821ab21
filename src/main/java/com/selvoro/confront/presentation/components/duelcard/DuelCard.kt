/*
 * Renders a match-preview card titled "O DUELO": a bold heading naming both teams, then the given
 * paragraphs as one text block. DuelCard lays these out in a white, full-width Column inside
 * ConfrontCard. The sample paragraph list feeds the preview.
 */
package com.selvoro.confront.presentation.components.duelcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.presentation.components.ConfrontCard
import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * Sample paragraphs for the preview below; the third item is the first two joined, so it shows how
 * one long paragraph wraps.
 */
val plainTextTest = listOf(
    "Quem será o vencedor do duelo? O Fluminense enfrenta o Flamengo, na quarta feira, 28/04, em partida válida pela décima rodada do Campeonato Brasileiro. Os times vão a campo no gramado do Maracanã a partir de 19:30. ",
    "Fluminense chega para essa partida com 2 vitórias e 3 empates nos últimos cinco jogos. Do outro lado, o Flamengo vem de uma série de 1 vitória, 1 empate e 3 derrotas nesse mesmo período.",
    "Quem será o vencedor do duelo? O Fluminense enfrenta o Flamengo, na quarta feira, 28/04, em partida válida pela décima rodada do Campeonato Brasileiro. Os times vão a campo no gramado do Maracanã a partir de 19:30. Fluminense chega para essa partida com 2 vitórias e 3 empates nos últimos cinco jogos. Do outro lado, o Flamengo vem de uma série de 1 vitória, 1 empate e 3 derrotas nesse mesmo período."
)

/**
 * homeTeam and awayTeam default to empty strings, so if they are left out the heading reads "Jogo
 * e " with no names.
 */
@Composable
fun DuelCard(plainText: List<String>, homeTeam: String = "", awayTeam: String = "") {
    ConfrontCard(title = "O DUELO") {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the heading sets Gray100, so the body keeps the default text color.
            Text(
                "Jogo $homeTeam e $awayTeam",
                color = Gray100,
                fontSize = 18.sp,
                fontFamily = GlobotipoFamily,
                fontWeight = FontWeight.Bold,
            )
            // Gives an 8dp gap between the heading and the body text.
            Spacer(modifier = Modifier.height(8.dp))
            // joinToString("\n\n") leaves a blank line between paragraphs: ["A", "B"] shows as
            // "A\n\nB". A single item shows unchanged, and an empty list shows empty text.
            Text(
                plainText.joinToString("\n\n"),
                fontSize = 16.sp,
                fontFamily = GlobotipoFamily,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@Preview
@Composable
fun DuelCardPreview() {
    // The home team is passed before the away team, so the heading reads "Jogo Flamengo e
    // Fluminense".
    DuelCard(plainTextTest, "Flamengo", "Fluminense")
}
