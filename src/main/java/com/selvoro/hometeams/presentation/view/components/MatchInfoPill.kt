/*
 * Renders a clickable match summary pill with a date line, the two team shields and a centre score
 * text, and builds a Portuguese spoken description for screen readers. MatchInfoPill converts the
 * date with dateToSpokenPtBr, which uses numeroPorExtensoDia for the day. It then picks one of
 * three score layouts depending on which scores are present. The two previews cover the no-score
 * layout and the final-score layout.
 */
package com.selvoro.hometeams.presentation.view.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong

@Composable
fun MatchInfoPill(
    matchDate: String,
    homeTeamBadge: String? = "",
    awayTeamBadge: String? = "",
    homeTeamScore: String? = "",
    awayTeamScore: String? = "",
    homeTeamPenaltyScore: String? = "",
    awayTeamPenaltyScore: String? = "",
    label: String? = "",
    modifier: Modifier = Modifier,
    backgroundColor: Color = GreenSurfaceThemeStrong,
    textColor: Color = Color.White,
    onClick: () -> Unit = {},
    homeTeamName: String? = "",
    awayTeamName: String? = "",
) {
    // Only a plain day/month date such as "17/04" becomes spoken words ("dezessete de abril").
    // Free text like "Ontem" passes through unchanged into the description.
    val dateSpoken = dateToSpokenPtBr(matchDate)
    // Without homeTeamScore or awayTeamScore the spoken text omits scores, matching the " X " branch below.
    val contentDesc = if (homeTeamScore.isNullOrEmpty() || awayTeamScore.isNullOrEmpty()) {
        "Jogo $dateSpoken, $homeTeamName e $awayTeamName, toque para saber mais"
    } else {
        "Jogo $dateSpoken, $homeTeamName, $homeTeamScore, $awayTeamName $awayTeamScore, toque para saber mais"
    }

    // Remembered so the same interaction source survives recomposition. Passing it with a null
    // indication makes the pill clickable without a visual press effect.
    val interactionSource = remember { MutableInteractionSource() }
    InfoPill(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
            .clearAndSetSemantics {
                // Semantics below the node this modifier is applied to are cleared, so their own
                // descriptions give way to this single text.
                contentDescription = contentDesc
            },
        backgroundColor = backgroundColor,
        contentDescription = label.orEmpty()
    ) {
        Text(
            text = matchDate,
            color = textColor,
            fontSize = 16.sp,
            fontFamily = GlobotipoFamily
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Shield(shieldUrl = homeTeamBadge.orEmpty(), placeholderShieldSize = ShieldSize.SIZE_32)
            // Defaults are "" rather than null, so this branch runs only when a caller passes
            // a non-empty value for both penalty scores.
            if (!homeTeamPenaltyScore.isNullOrEmpty() && !awayTeamPenaltyScore.isNullOrEmpty()) {
                // The penalty layout is checked first, so it wins even when regular scores are
                // also set: scores "1" and "1" with penalties "4" and "3" render "1 [4] X [3] 1".
                Text(
                    text = "$homeTeamScore [$homeTeamPenaltyScore] X [$awayTeamPenaltyScore] $awayTeamScore",
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )
            } else if (homeTeamScore.isNullOrEmpty() || awayTeamScore.isNullOrEmpty()) {
                // Reached when either regular score is missing, so only the separator appears
                // between the shields.
                Text(
                    text = " X ",
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )
            } else {
                // Both regular scores are present and there are no penalties: "2" and "1" render
                // "2 X 1".
                Text(
                    modifier = Modifier.clearAndSetSemantics {
                        contentDescription = "Jogo $homeTeamScore e $awayTeamScore"
                    },
                    text = "$homeTeamScore X $awayTeamScore",
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )

            }
            Shield(shieldUrl = awayTeamBadge.orEmpty(), placeholderShieldSize = ShieldSize.SIZE_32)
        }
    }
}

/**
 * Converte "d/m" numérico (ex.: "17/04") para data falada em português (ex.: "dezessete de abril").
 * Formato aceito: D/M (1–2 dígitos). Qualquer outro texto é devolvido sem alteração.
 */
internal fun dateToSpokenPtBr(text: String): String {
    // Whitespace is allowed around both numbers and the slash, so " 7 / 4 " also matches. Anything
    // else, including a date with a year part, returns the input.
    val match = Regex("^\\s*(\\d{1,2})\\s*/\\s*(\\d{1,2})\\s*$").matchEntire(text)
        ?: return text

    // Each group holds one or two ASCII digits, so toInt cannot fail or overflow here.
    val day = match.groupValues[1].toInt()
    val month = match.groupValues[2].toInt()
    // The day is checked only against 1..31, whatever the month, so "31/02" is spoken as "trinta e
    // um de fevereiro".
    if (day !in 1..31 || month !in 1..12) return text

    // Index 0 is filler so the month number indexes the array directly. The range check above
    // keeps index 0 unreachable.
    val meses = arrayOf(
        "", "janeiro", "fevereiro", "março", "abril", "maio", "junho",
        "julho", "agosto", "setembro", "outubro", "novembro", "dezembro"
    )

    return "${numeroPorExtensoDia(day)} de ${meses[month]}"
}

/** Número 1–31 por extenso para leitura em voz alta (ex.: 17 → "dezessete"). */
private fun numeroPorExtensoDia(n: Int): String {
    // Throws IllegalArgumentException outside 1..31, which makes the else branch below
    // unreachable.
    require(n in 1..31)
    val unidades = arrayOf(
        "", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove",
        "dez", "onze", "doze", "treze", "catorze", "quinze", "dezesseis",
        "dezessete", "dezoito", "dezenove"
    )
    // Tens and units are joined with "e": 27 gives "vinte e " plus unidades[7], that is "vinte e
    // sete".
    return when (n) {
        in 1..19 -> unidades[n]
        20 -> "vinte"
        in 21..29 -> "vinte e ${unidades[n - 20]}"
        30 -> "trinta"
        31 -> "trinta e um"
        else -> error("fora do intervalo")
    }
}

@Preview(
    showBackground = true
)
@Composable
fun MatchPreviewInfoPillPreview() {
    // With no scores the " X " layout shows, and "Amanhã tem" is not a day/month date, so it is
    // spoken as written.
    MatchInfoPill(
        matchDate = "Amanhã tem",
        homeTeamBadge = "",
        awayTeamBadge = ""
    )
}

@Preview(
    showBackground = true
)
@Composable
fun MatchResultInfoPillPreview() {
    // Scores without penalties select the "2 X 1" layout. The label is passed to InfoPill as its
    // contentDescription.
    MatchInfoPill(
        matchDate = "Ontem",
        homeTeamBadge = "",
        awayTeamBadge = "",
        homeTeamScore = "2",
        awayTeamScore = "1",
        label = "Resultado final, Flamengo 2, Atlético-MG 1"
    )
}
