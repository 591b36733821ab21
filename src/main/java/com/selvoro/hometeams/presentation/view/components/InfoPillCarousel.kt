/*
 * Lays out caller-supplied composables in a horizontally scrolling row, each wrapped in a
 * top-start aligned box, with a fixed gap between them. The internal pills hold fixed sample data
 * that only the preview passes in.
 */
package com.selvoro.hometeams.presentation.view.components

import androidx.compose.runtime.Composable

import com.selvoro.hometeams.domain.entity.ChampionshipState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun TodayPill() {
    MatchInfoPill(
        matchDate = "Amanhã tem",
        homeTeamBadge = "",
        awayTeamBadge = ""
    )
}

@Composable
internal fun ChampionshipPill() {
    ChampionshipInfoPill(
        championshipBadgeUrl = "",
        text = "18°",
        state = ChampionshipState.EQUAL
    )
}

/**
 * Sample that fills the optional regular and penalty score parameters, which TodayPill leaves out.
 */
@Composable
internal fun YesterdayPill() {
    MatchInfoPill(
        matchDate = "Ontem",
        homeTeamBadge = "",
        awayTeamBadge = "",
        homeTeamScore = "2",
        awayTeamScore = "2",
        homeTeamPenaltyScore = "4",
        awayTeamPenaltyScore = "3"
    )
}

/**
 * Items appear in list order, and an empty list gives an empty row.
 */
@Composable
fun InfoPillCarousel(
    modifier: Modifier = Modifier,
    itemContents: List<@Composable () -> Unit>,
    contentPadding: PaddingValues = PaddingValues(top = 0.dp),
    spacing: Dp = 12.dp,
) {
    // wrapContentHeight lets the row take the height its pills measure to.
    LazyRow(
        modifier = modifier.wrapContentHeight(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // No key is given, so each item is identified only by its position in the list.
        items(itemContents.size) { index ->
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                itemContents[index]()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun InfoPillCarouselPreview() {
    // Pills show in list order: YesterdayPill, ChampionshipPill, then TodayPill.
    InfoPillCarousel(
        itemContents = listOf(
            { YesterdayPill() },
            { ChampionshipPill() },
            { TodayPill() }
        )
    )
}
