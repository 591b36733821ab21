/*
 * Renders a clickable championship pill that shows a badge, a position text and an optional up,
 * down or equal arrow inside InfoPill, passing InfoPill the modifier, background color, logoUrl
 * and the row content. The click handler has no visual indication, and its semantics replace those
 * of every child with one spoken description. That description is built by ordinalPosition, which
 * turns the first number found in the text into a spelled-out Portuguese ordinal for positions 1
 * to 20.
 */
package com.selvoro.hometeams.presentation.view.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong
import com.selvoro.hometeams.R
import com.selvoro.hometeams.domain.entity.ChampionshipState

@Composable
fun ChampionshipInfoPill(
    championshipBadgeUrl: String,
    text: String,
    state: ChampionshipState? = null,
    logoUrl: String = "",
    modifier: Modifier = Modifier,
    backgroundColor: Color = GreenSurfaceThemeStrong,
    contentColor: Color = Color.White,
    onClick: () -> Unit = { },
    label: String = "",
    tintDefaultLogo: Boolean = false,
) {
    // For text "18°" this yields "décimo oitavo"; the result is used only in the spoken
    // description, while the visible Text shows the raw text.
    val ordinal = ordinalPosition(text)
    // Remembered so the same interaction source survives recompositions; with indication null,
    // taps produce no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    InfoPill(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() },
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the descriptions of the arrow images and the Text, so
                // screen readers hear only this sentence; an empty label makes it start with ", ".
                contentDescription = "$label, $ordinal, toque para ir para a tabela"
            },
        backgroundColor,
        logoUrl,
    ) {
        Shield(
            shieldUrl = championshipBadgeUrl,
            colorFilter = if (tintDefaultLogo && championshipBadgeUrl.contains("championships/logo_default")) {
                ColorFilter.tint(Color.White)
            } else {
                null
            },
            placeholderShieldSize = ShieldSize.SIZE_32,
        )
        Text(
            text = text,
            color = contentColor,
            fontSize = 16.sp,
            fontFamily = GlobotipoFamily,
            fontWeight = FontWeight.Bold,
        )

        // The arrows use contentColor so they match the text; a null state adds nothing after the
        // text.
        when (state) {
            ChampionshipState.UP ->
                Image(
                    painter = painterResource(R.drawable.ic_up),
                    contentDescription = "Subiu na tabela",
                    colorFilter = ColorFilter.tint(contentColor),
                    modifier = Modifier
                        .size(20.dp)
                        .padding(4.dp),
                )
            ChampionshipState.DOWN ->
                Image(
                    painter = painterResource(R.drawable.ic_down),
                    contentDescription = "Desceu na tabela",
                    colorFilter = ColorFilter.tint(contentColor),
                    modifier = Modifier
                        .size(20.dp)
                        .padding(4.dp),
                )
            ChampionshipState.EQUAL ->
                Image(
                    painter = painterResource(R.drawable.ic_equal),
                    contentDescription = "Permanece na mesma posição",
                    colorFilter = ColorFilter.tint(contentColor),
                    modifier = Modifier
                        .size(20.dp)
                        .padding(4.dp),
                )
            null -> { /* no-op */ }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ChampionshipInfoPillPreview() {
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Sample values for the IDE preview; onClick and label keep their defaults.
        ChampionshipInfoPill(
            championshipBadgeUrl = "https://images.example/es/sde/f/organizacoes/2020/06/08/brasileirao.png",
            text = "18°",
            state = ChampionshipState.EQUAL,
            logoUrl = "Brasileirão, 18º colocado, permanece na mesma posição",
        )
    }
}

// Spells out the first number in the text as a Portuguese ordinal (1 to 20); otherwise returns the text unchanged.
fun ordinalPosition(position: String): String {
    val clean = position.trim()
    // Blank input is returned as given, with its original whitespace, not as the trimmed copy.
    if (clean.isEmpty()) return position

    // Only the first run of digits counts, so "2º de 20" gives 2; text without digits is returned
    // unchanged.
    val raw = Regex("\\d+").find(clean)?.value ?: return position
    // A digit run too long for an Int fails toIntOrNull and falls back to the original text.
    val n = raw.toIntOrNull() ?: return position

    // Index 0 holds an empty entry so that each position number indexes its own word directly.
    val words =
        arrayOf(
            "",
            "primeiro",
            "segundo",
            "terceiro",
            "quarto",
            "quinto",
            "sexto",
            "sétimo",
            "oitavo",
            "nono",
            "décimo",
            "décimo primeiro",
            "décimo segundo",
            "décimo terceiro",
            "décimo quarto",
            "décimo quinto",
            "décimo sexto",
            "décimo sétimo",
            "décimo oitavo",
            "décimo nono",
            "vigésimo",
        )

    // Numbers outside 1..20, such as "0°" or "21°", return the original text instead of a word.
    return if (n in 1..20) words[n] else position
}
