/*
 * Draws a fixed 64dp pre-match header bar with a tappable back icon on the left, a tappable share
 * icon on the right and, between them, a two-line block. The first line shows both teams'
 * abbreviations and badges around the weekday; the second shows date, status and hour. All
 * displayed values are read from a PreMatchDateHeaderModel, and both taps are handed to caller
 * lambdas that default to doing nothing. A preview function renders the header with sample values.
 */
package com.selvoro.confront.presentation.components.prematch

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.R
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.videocontent.DrawableIds

/**
 * Holds no state of its own, so it redraws only from the model and callbacks it receives; the
 * caller owns what back and share actually do.
 */
@Composable
fun PreMatchDateHeader(
    model: PreMatchDateHeaderModel,
    onBackClick: () -> Unit = {},
    onShareClick: () -> Unit = {}
) {
    // The children split the width by weight 0.5 : 5 : 0.5, since none has an unweighted width. On
    // a 360dp row that gives about 30dp for each icon area and 300dp for the centre column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The back tap area spans the full 64dp height. Setting indication to null removes the
        // ripple. The interaction source is remembered so the same instance survives
        // recomposition. A tap only forwards to onBackClick.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f)
                .size(32.dp)
                .padding(start = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onBackClick() }
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.arrow_back),
                contentDescription = "voltar"
            )
        }
        // Vertically centres the two text rows as a group inside the 64dp height, so the pair
        // stays centred whatever their combined height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(5f)
                .height(64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Lays out, left to right, the home abbreviation, home badge, weekday, away badge and
            // away abbreviation, with 8dp gaps between them. The whole line is centred
            // horizontally, so a longer name shifts the entire group rather than only one side.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.homeTeamNameAbbreviation,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The shield placeholder is shown while the badge loads and also if loading fails,
                // so a bad URL still leaves a 20dp shield in place.
                RemoteImage(
                    model.homeTeamBadge,
                    "Escudo do time mandante",
                    Modifier.size(20.dp),
                    placeholderRes = com.selvoro.core.R.drawable.ic_shield_placeholder,
                    errorRes = com.selvoro.core.R.drawable.ic_shield_placeholder,
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = model.dayOfWeek,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )
                Spacer(modifier = Modifier.size(8.dp))
                RemoteImage(
                    model.awayTeamBadge,
                    "Escudo do time visitante",
                    Modifier.size(20.dp),
                    placeholderRes = com.selvoro.core.R.drawable.ic_shield_placeholder,
                    errorRes = com.selvoro.core.R.drawable.ic_shield_placeholder,
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = model.awayTeamNameAbbreviation,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Joins date, status and hour with bullet separators in a single Text. For
                // example, date "03/10", status "Pré-jogo" and hour "19:30" render as "03/10 •
                // Pré-jogo • 19:30". Empty fields still keep their separators.
                Text(
                    text = "${model.date} ${"\u2022"} ${model.status} ${"\u2022"} ${model.hour}",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily
                )
            }
        }
        // Mirrors the back area, but its content is aligned to the end and padded on the end side,
        // so the share icon sits near the right edge. A tap forwards only to onShareClick.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f)
                .size(32.dp)
                .padding(end = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onShareClick() }
                ),
            contentAlignment = Alignment.CenterEnd
        ) {
            Image(
                painter = painterResource(id = DrawableIds.ic_baseline_share_24),
                contentDescription = "compartilhar"
            )
        }
    }
}

/**
 * Builds the model positionally, so each sample string lands in whichever field the constructor
 * declares at that position. Both click callbacks are left as their no-op defaults.
 */
@Preview
@Composable
fun PreMatchHeaderPreview() {
    PreMatchDateHeader(
        model = PreMatchDateHeaderModel(
            "SAN",
            "FLU",
            "https://badges.example/media/organizations/2019/09/30/Corinthians.svg",
            "https://badges.example/media/organizations/2019/09/30/Corinthians.svg",
            "03/10",
            "Terça",
            "19:30",
            "Pré-jogo"
        )
    )
}
