/*
 * Draws a pre-match header as one full-width row: a dimmed home badge on the left, a centered
 * column of text, and a dimmed away badge on the right. Every value comes from the
 * PreMatchConfrontHeaderModel passed in, and the composable keeps no state of its own. The two
 * badge boxes are fixed at 76dp wide, and the text column takes weight 1f, so the text gets
 * whatever width is left between them. The column stacks the home name with a small "X", then the
 * away name, championship, phase and location. A preview renders it with sample data at 360dp.
 */
package com.selvoro.confront.presentation.components.prematch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.domain.entity.PeriodId

/**
 * Team names are uppercased here, so the model may hold them in any case.
 */
@Composable
fun PreMatchConfrontHeader(
    preMatchConfrontHeaderModel: PreMatchConfrontHeaderModel
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Home badge slot. Its fixed 76dp width, matched by the away slot, is what the text
        // column's weight divides the row around.
        Box(
            modifier = Modifier
                .width(76.dp)
                .height(120.dp),
            contentAlignment = Alignment.Center
        ) {
            // FillHeight scales the badge to the slot height, and CenterEnd pins it to the edge
            // facing the text column. The away badge mirrors this with CenterStart. The same
            // placeholder drawable is used while loading and on error.
            RemoteImage(
                url = preMatchConfrontHeaderModel.homeBadge,
                contentDescription = "Escudo do time ${preMatchConfrontHeaderModel.homeTeamName}",
                modifier = Modifier
                    .width(76.dp)
                    .height(132.dp)
                    .align(Alignment.Center),
                errorRes = R.drawable.ic_shield_placeholder,
                placeholderRes = R.drawable.ic_shield_placeholder,
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.colorMatrix(
                    ColorMatrix().apply {
                        // Red, green and blue are multiplied by 0.6 while alpha stays 1, so a
                        // white pixel at 255 is drawn at 153 and transparency is kept.
                        setToScale(0.6f, 0.6f, 0.6f, 1f) // Reduz o brilho das imagens do escudo
                    }
                )
            )
        }
        // Weight 1f gives this column the width left after both 76dp slots. At the preview's 360dp
        // that is 360 - 152 = 208dp.
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both children use alignByBaseline, which overrides the Top alignment for them. The
            // 14sp "X" therefore sits on the same baseline as the 24sp home name instead of at its
            // top.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = preMatchConfrontHeaderModel.homeTeamName.uppercase(),
                    modifier = Modifier
                        .alignByBaseline(),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = "X",
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                )
            }
            Text(
                text = preMatchConfrontHeaderModel.awayTeamName.uppercase(),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center
            )
            // Championship, phase and location share the smaller 14sp SemiBold style and are shown
            // as given, without uppercasing.
            Text(
                text = preMatchConfrontHeaderModel.championshipName,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center
            )
            Text(
                text = preMatchConfrontHeaderModel.phaseName,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center
            )
            Text(
                text = preMatchConfrontHeaderModel.locationName,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center
            )
        }
        Box(
            modifier = Modifier
                .width(76.dp)
                .height(132.dp),
            contentAlignment = Alignment.Center
        ) {
            // Mirror of the home badge, aligned CenterStart so it leans toward the text column
            // from the right side.
            RemoteImage(
                url = preMatchConfrontHeaderModel.awayBadge,
                contentDescription = "Escudo do time ${preMatchConfrontHeaderModel.awayTeamName}",
                modifier = Modifier
                    .width(76.dp)
                    .height(132.dp)
                    .align(Alignment.Center),
                errorRes = R.drawable.ic_shield_placeholder,
                placeholderRes = R.drawable.ic_shield_placeholder,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.colorMatrix(
                    ColorMatrix().apply {
                        setToScale(0.6f, 0.6f, 0.6f, 1f) // Reduz o brilho das imagens do escudo
                    }
                )
            )
        }
    }
}

/**
 * period is filled with an UNKNOWN id and empty strings. The header never reads it, so any value
 * works for the preview.
 */
@Preview(widthDp = 360)
@Composable
fun PreMatchConfrontHeaderPreview() {
    PreMatchConfrontHeader(
        preMatchConfrontHeaderModel = PreMatchConfrontHeaderModel(
            homeTeamName = "Fortaleza",
            awayTeamName = "Corinthians",
            championshipName = "Campeonato Brasileiro",
            phaseName = "Quartas de final",
            locationName = "Castelão (CE)",
            homeBadge = "https://images.example/badges/Corinthians.svg",
            awayBadge = "https://images.example/badges/Corinthians.svg",
            period = Period(PeriodId.UNKNOWN, "", "")
        )
    )
}
