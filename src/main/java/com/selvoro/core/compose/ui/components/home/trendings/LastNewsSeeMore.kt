/*
 * Renders a fixed-size clickable card with a "see more" label, chosen from the EnumBlock value and
 * team name and tinted with one accent color. That accent fills the icon circle, colors the label
 * text and, at low alpha, forms the card background. The label is computed once for each block and
 * teamName pair. The dark flag switches only the border token set and the arrow tint. Previews at
 * the bottom show HEART_TEAM cards with different accents and the TRENDING card.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.domain.entity.EnumBlock

/**
 * The caller's modifier comes first in the chain, so any sizing set there constrains the fixed 174
 * by 198 dp applied below. A tap anywhere on the card calls onClick.
 */
@Composable
fun LastNewsSeeMore(
    block: EnumBlock? = null,
    color: Color = Green120,
    teamName: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    dark: Boolean = false
) {

    // The dark flag selects only this border color and the arrow tint. The container background
    // always comes from color, whatever dark is.
    val strokeColor = if (dark) Dark.borderOnNeutralWeak else Light.borderOnNeutralWeak

    // Keyed on block and teamName, the label is recomputed when either changes and is otherwise
    // restored from saved state.
    val getText = rememberSaveable(block, teamName) {
        mutableStateOf(
            when (block) {
                EnumBlock.HEART_TEAM,
                EnumBlock.SECONDARY_TEAMS -> "Ver mais notícias do $teamName"

                // The embedded newline forces a two-line label whatever the card width.
                EnumBlock.TRENDING -> "Ver mais notícias\nem alta"

                EnumBlock.GATO_MESTRE -> "Ver mais análises do Gato Mestre"

                else -> ""
            }
        )
    }

    // Clipping before clickable keeps the press ripple inside the rounded corners, and the shape
    // repeats 8 dp so the outline matches. The container is the accent at 10% alpha: a red accent
    // becomes a faint pink wash behind full-strength red text.
    Card(
        modifier = modifier
            .width(174.dp)
            .height(198.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = color.copy(alpha = 0.1f)
        ),
        border = BorderStroke(0.25.dp, strokeColor)
    ) {
        // Box fills the card and centers the Column both ways, so a short label sits in the middle
        // of the 198 dp height.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 40 dp circle filled with the full-strength accent holds the 20 dp arrow, which
                // is half its diameter.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(color),
                    contentAlignment = Alignment.Center
                ) {
                    // With a null contentDescription, accessibility services skip the arrow, and
                    // the Text carries the meaning.
                    Icon(
                        painter = painterResource(R.drawable.ic_see_more_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (dark) Color.Black else Color.White
                    )
                }

                Spacer(Modifier.height(10.dp))

                // Centered alignment keeps both lines of the two-line TRENDING label aligned under
                // the icon.
                Text(
                    text = getText.value,
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun LastNewsSeeMoreFlamengoPreview() {
    // The HEART_TEAM previews differ only in accent and team name. Each leaves dark false, so each
    // shows the Light border token and a white arrow.
    LastNewsSeeMore(
        block = EnumBlock.HEART_TEAM,
        color = Color(0xFFA80000),
        teamName = "Flamengo",
        onClick = {}
    )
}


@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun LastNewsSeeMoreCorinthiansPreview() {
    LastNewsSeeMore(
        block = EnumBlock.HEART_TEAM,
        color = Color(0xFF000000),
        teamName = "Corinthians",
        onClick = {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun LastNewsSeeMoreGremioPreview() {
    LastNewsSeeMore(
        block = EnumBlock.HEART_TEAM,
        color = Color(0xFF0099CC),
        teamName = "Grêmio",
        onClick = {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun LastNewsSeeMoreMirassolPreview() {
    LastNewsSeeMore(
        block = EnumBlock.HEART_TEAM,
        color = Color(0xFFF8E607),
        teamName = "Mirassol",
        onClick = {}
    )
}

/**
 * This preview uses the default Green120 accent, which also gives the card its 10%-alpha
 * background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun LastNewsSeeMoreTrendingPreview() {
    LastNewsSeeMore(
        block = EnumBlock.TRENDING,
        onClick = {}
    )
}
