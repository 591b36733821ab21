/*
 * Shows a card where the user picks one team, with one tab and one pager page per DivisionGroup
 * entry. Tab clicks and pager swipes drive each other through a shared selected index and two
 * effects. Each page turns the TeamInfoEntity list stored under its group's name into TeamEntity
 * values and hands them to ZenviRa. That component also receives one remembered selection list
 * shared by all pages, and each pick replaces its contents before being reported through
 * onTeamClick.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.globoui.components.organism.ZenviRa
import com.selvoro.globoui.components.utils.TeamGroup
import com.selvoro.transfermarket.data.DivisionGroup
import com.selvoro.transfermarket.data.EntitySelectionUiState
import com.selvoro.transfermarket.data.TeamInfoEntity

import app.team.model.TeamColors
import app.team.model.TeamEntity

import theme.accent
import theme.muted
import ui.theme.FontFamilies.primaryFontFamily

/**
 * The caller passes in state.entities, which maps a group name to its raw team list, and is told
 * about each pick through onTeamClick. selectedTeamId is passed on unchanged as heartTeamId.
 * placeholder and emptyState become the list's header and footer. With all defaults, as in the
 * preview, every page gets an empty team list.
 */
@Composable
fun TeamSelection(
    placeholder: @Composable () -> Unit = {},
    emptyState: @Composable () -> Unit = {},
    selectedTeamId: String? = null,
    onTeamClick: (TeamEntity) -> Unit = {},
    state: EntitySelectionUiState = EntitySelectionUiState()
) {
    // This index is the tab row's source of truth, and tabIndicatorOffset reads tabPositions at
    // it, so it must stay within 0 until DivisionGroup.entries.size.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // The page count is read through a lambda, so it always equals the number of DivisionGroup
    // entries, and tab index i matches page i.
    val pagerState = rememberPagerState(pageCount = { DivisionGroup.entries.size })

    // The list is remembered outside the pager, so one selection is shared by every page and
    // survives switching tabs; onItemSelect keeps it to at most one entry.
    val selectedTeams = remember { mutableStateListOf<TeamEntity>() }

    // Keeps the pager and the tab row in sync in both directions
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }

    // This effect restarts on every page change and every start or end of a scroll, but it copies
    // the page into the tab index only once the pager is idle. Updating mid-drag would restart the
    // effect above, which would begin an animated scroll while the user is still swiping. After a
    // swipe settles on page 2, the index becomes 2 and the first effect animates to page 2, where
    // the pager already is.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }

    Column(
        modifier =
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(24.dp)
                .clip(RoundedCornerShape(15.dp, 15.dp, 15.dp, 16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier =
                Modifier.fillMaxWidth()
                    .background(Color.accent)
        ) {
            Text(
                text = "Selecione um escudo para filtrar as negociações de um time",
                modifier = Modifier
                    .padding(16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily
                )
            )
        }

        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A scrollable row lets the tabs run past the screen width, since each tab is at
                // least 120dp wide. The divider is left empty because the 1dp muted Box below
                // draws the separator line instead.
                ScrollableTabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier =
                        Modifier
                            .height(48.dp)
                            .fillMaxWidth(),
                    backgroundColor = Color.White,
                    edgePadding = 1.dp,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = 2.dp,
                                            topEnd = 2.dp
                                        )
                                    ),
                            height = 2.dp,
                            color = Green100
                        )
                    },
                    divider = {},
                    tabs = {
                        DivisionGroup.entries
                            .forEachIndexed { index, group ->
                                val selected = index == selectedTabIndex
                                // A click only sets selectedTabIndex; the pager then follows
                                // through the first LaunchedEffect, so clicks and swipes both pass
                                // through the same state.
                                Tab(
                                    selected = selected,
                                    onClick = {
                                        selectedTabIndex = index
                                    },
                                    modifier = Modifier.widthIn(
                                        min = 120.dp,
                                        max = Dp.Infinity
                                    ),
                                    text = {
                                        Text(
                                            text = group.groupName,
                                            color =
                                                if (selected) {
                                                    // The selected tab uses the accent colour and bold
                                                    // weight, and the others use muted colour and
                                                    // semibold, so the active group stands out.
                                                    Color.accent
                                                } else {
                                                    Color.muted
                                                },
                                            fontSize = 16.sp,
                                            fontWeight = if (selected) {
                                                FontWeight.Bold
                                            } else {
                                                FontWeight.SemiBold
                                            },
                                            fontFamily = primaryFontFamily,
                                            letterSpacing = 0.sp,
                                            overflow = TextOverflow.Visible,
                                            maxLines = 1
                                        )
                                    }
                                )
                            }
                    }
                )

                Box(
                    modifier = Modifier.fillMaxWidth().height(1.dp)
                        .background(Color.muted)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Pages are built from the same pagerState whose page count comes from DivisionGroup.
            HorizontalPager(state = pagerState) { page ->
                val groupName = TeamGroup.entries[page].name
                // A group missing from state.entities gives an empty list instead of failing. Each
                // TeamInfoEntity is copied field by field into a TeamEntity, with its three
                // colours wrapped in TeamColors.
                val teamsForTab: List<TeamEntity> = (state.entities[groupName] ?: emptyList())
                    .map { entity: TeamInfoEntity ->
                        TeamEntity(
                            entity.id,
                            entity.name,
                            entity.nickname,
                            entity.popularName,
                            entity.slug,
                            TeamColors(
                                entity.colors.primary,
                                entity.colors.secondary,
                                entity.colors.tertiary
                            ),
                            entity.url,
                            badgeSvg = entity.badgeSvg,
                            badgePng = entity.badgePng
                        )
                    }

                // The bottom-only rounded clip lines up with the card's outer rounded clip, so the
                // list's lower corners match the card.
                ZenviRa(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp))
                            .background(White),
                    entities = teamsForTab,
                    selectedEntities = selectedTeams,
                    header = placeholder,
                    footer = emptyState,
                    heartTeamId = selectedTeamId,
                    onItemSelect = { team ->
                        // Only one team can be selected at a time
                        if (selectedTeams.isNotEmpty()) {
                            // Removing the last entry empties the list, because it never holds
                            // more than one item. For example, picking A gives [A], and then
                            // picking B gives [] and then [B]. The chosen team is copied with
                            // isFavorite set to true, and that copy is both stored and passed to
                            // onTeamClick.
                            selectedTeams.removeLast()
                        }
                        val selectedItem = team.copy(isFavorite = true)
                        selectedTeams.add(selectedItem)
                        onTeamClick(selectedItem)
                    }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Renders the card with default arguments only, so every page shows an empty list with empty
 * header and footer.
 */
@Preview
@Composable
private fun TeamSelectionPreview() {
    TeamSelection()
}
