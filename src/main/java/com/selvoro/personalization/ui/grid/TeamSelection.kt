/*
 * Shows a tabbed picker of teams, one tab and one pager page per TeamGroup entry, backed by the
 * uiState flow of a TeamSelectionViewModel. The composable asks the view model to load groups when
 * the recorded lifecycle event is ON_CREATE. It then renders a loading view, an error view with
 * retry, or the tab row and pager. The selected tab index and the pager page are kept in step in
 * both directions. Each page looks up its entities by group name and hands them to ZenviRa along
 * with the caller's selection, slots and colors.
 */
package com.selvoro.personalization.ui.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.compose.ui.components.Loading
import com.selvoro.core.compose.ui.components.Error
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.usecase.personalization.FakeFetchTeamGroupsUseCase
import com.selvoro.personalization.domain.TeamGroup

@Composable
fun TeamSelection(
    viewModel: TeamSelectionViewModel,
    selectedEntities: List<Entity> = listOf(),
    contentStart: @Composable () -> Unit = {},
    contentEnd: @Composable () -> Unit = {},
    title: String? = null,
    onItemClick: (Entity) -> Unit = {},
    isDark: Boolean = false,
    backgroundColor: Color = Color.White,
    heartTeamId: String? = null
) {
    // Collected with the lifecycle, so updates from the view model are only applied while the
    // owner is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Starts at ON_CREATE so the load effect below fires on the first composition, before any
    // observer has reported an event.
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    // Tabs and pages follow the enum's declaration order, so the tab index, the page index and the
    // entry index are the same number.
    val teamGroups = TeamGroup.entries
    val lifeCycleOwner = LocalLifecycleOwner.current
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val pagerState = rememberPagerState(pageCount = { teamGroups.size })
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // Leftover width once every tab takes its minimum width; for example, a 360dp screen with 3
    // groups leaves 360 - 3 * 92 = 84.
    val paddingValue = screenWidth - (teamGroups.size * MIN_WIDTH)
    // A tab click changes selectedTabIndex, and this effect animates the pager to match; the
    // effect restarts on each new index.
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }
    // Copies the page back into the tab index only once scrolling has settled. This keeps a
    // half-finished swipe or the click animation from moving the indicator early.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex = pagerState.currentPage
        }
    }
    // Keyed on lifecycleEvent, so each recorded event disposes the old observer and adds a new
    // one; onDispose removes it, leaving one registered at a time.
    DisposableEffect(lifecycleEvent) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent = event
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // This runs once each time the composed event becomes ON_CREATE, not on every recomposition.
    val event = lifecycleEvent
    // Other lifecycle events are ignored; only ON_CREATE triggers a fetch.
    LaunchedEffect(event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.loadTeamGroups()
            }

            else -> {}
        }
    }
    if (uiState.isLoading) {
        Loading(backgroundColor = backgroundColor)
    }
    // Loading takes precedence over an error, and the tab content is shown only when neither flag
    // is set.
    if (uiState.isLoading) {
        Loading(backgroundColor = backgroundColor)
    } else if (uiState.hasError) {
        // Retry calls the same load method that the ON_CREATE effect uses.
        Error(onButtonClick = viewModel::loadTeamGroups)
    } else {
        Column(
            modifier = Modifier.background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(height = 8.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ScrollableTabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = Modifier
                        .height(height = 48.dp)
                        .fillMaxWidth(),
                    backgroundColor = backgroundColor,
                    edgePadding = (paddingValue / 2).dp,
                    indicator = { tabPositions ->
                        with(androidx.compose.material.TabRowDefaults) {
                            // The indicator follows selectedTabIndex rather than the pager, so it
                            // moves only when the index changes.
                            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                        }.also {
                            TabRowDefaults.SecondaryIndicator(
                                modifier = it
                                    .clip(
                                        shape = RoundedCornerShape(
                                            topStart = 2.dp,
                                            topEnd = 2.dp
                                        )
                                    ),
                                color = if (isDark) Dark.surfaceThemeStrongest else Green100,
                                height = 2.dp
                            )
                        }
                    },
                    divider = {},
                    tabs = {
                        teamGroups.forEachIndexed { index, title ->
                            Tab(
                                modifier = Modifier.run {
                                    // The minimum width uses the same MIN_WIDTH as the padding
                                    // calculation, so the centering above holds when tabs sit at
                                    // their minimum.
                                    widthIn(min = MIN_WIDTH.dp, max = Dp.Infinity).weight(1f, false)
                                },
                                selected = index == selectedTabIndex,
                                onClick = {
                                    selectedTabIndex = index
                                },
                                text = {
                                    val selected = index == selectedTabIndex
                                    Text(
                                        modifier = Modifier,
                                        text = title.groupName,
                                        color = if (selected) {
                                            // The selected tab uses the strongest theme surface
                                            // color in dark mode and Green120 otherwise, matching
                                            // the indicator's dark-mode color.
                                            if (isDark) {
                                                Dark.surfaceThemeStrongest
                                            } else {
                                                Green120
                                            }
                                        } else {
                                            // Unselected tabs get a weaker content color, and
                                            // below they also get a lighter weight than the
                                            // selected one.
                                            if (isDark) Dark.contentOnNeutralWeak else Gray60
                                        },
                                        fontWeight = if (selected) {
                                            FontWeight.Bold
                                        } else {
                                            FontWeight.SemiBold
                                        },
                                        overflow = TextOverflow.Visible,
                                        fontFamily = GlobotipoFamily,
                                        maxLines = 1,
                                        fontSize = 16.sp,
                                        letterSpacing = 0.sp
                                    )
                                }
                            )
                        }
                    }
                )
                // A 1dp rule drawn under the tabs, in place of the tab row's divider, which is
                // left empty.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(if (isDark) Dark.surfaceContrastOnNeutralWeaker else Gray30)
                )
            }
            Spacer(modifier = Modifier.height(height = 8.dp))
            HorizontalPager(
                state = pagerState
            ) {
                // The page index picks the enum entry, and its name is the key into
                // uiState.entities; a group with no key shows an empty list.
                val entitiesPair = uiState.entities[teamGroups[it].name] ?: listOf()
                // The caller's selection, header and footer slots, heart team id and click handler
                // are passed through unchanged to every page.
                ZenviRa(
                    entities = entitiesPair,
                    selectedEntities = selectedEntities,
                    header = contentStart,
                    footer = contentEnd,
                    heartTeamId = heartTeamId,
                    onItemSelect = onItemClick,
                    isDarkMode = isDark,
                    backgroundColor = backgroundColor
                )
            }
            Spacer(modifier = Modifier.height(height = 8.dp))
        }
    }
}

@Preview
@Composable
fun TeamSelectionPreview() {
    // The preview builds the view model on a fake use case, so it runs without real data.
    val viewModel = TeamSelectionViewModel(FakeFetchTeamGroupsUseCase())
    TeamSelection(
        viewModel = viewModel
    )
}

/**
 * Minimum tab width in dp, used both for each tab's width and for the edge padding calculation.
 */
private const val MIN_WIDTH = 92
