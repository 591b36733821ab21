/*
 * Renders a placeholder header with a team-selection button and a personalization tooltip,
 * optionally followed by a top ad banner. The view model handles clicks and decides on the banner,
 * the tracking object records tooltip events, and a caller-owned MutableState controls whether the
 * tooltip shows.
 */
package com.selvoro.appsplatform.main.newhome.trendingblock.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selvoro.appsplatform.main.core.PreFeedViewModel
import com.selvoro.appsplatform.main.core.utils.PreFeedTracking
import com.selvoro.appsplatform.main.utils.ShowAdTopBanner
import com.selvoro.compose.ui.components.tooltip.BalloonPosition
import com.selvoro.core.compose.ui.components.SelectTeamHeader
import com.selvoro.core.compose.ui.components.tooltip.AlignPosition
import com.selvoro.core.compose.ui.components.tooltip.GeTooltipConfig

import u3.a_2

/**
 * shouldShowPersonalization is used only when the change-team button is clicked, where it is
 * passed on to the view model.
 */
@Composable
fun showPlaceHolderTeamHeader(
    preFeedViewModel: PreFeedViewModel,
    showEmptyPreferencesTooltip: MutableState<Boolean>,
    preFeedTracking: PreFeedTracking,
    shouldShowPersonalization: Boolean
) {
    // Both view-model calls sit directly in the composable body, so they run again each time this
    // function recomposes.
    preFeedViewModel.shouldShowEmptyPreferencesTooltip()
    preFeedViewModel.trackPlaceHolderViewPreFeed()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All three ways of closing the tooltip (primary button, secondary button, overlay tap)
        // set the shared state to false and mark the tooltip as already shown; each logs its own
        // tracking event, and only the primary button also starts personalization.
        SelectTeamHeader(
            onChangeTeamButtonClick = {
                preFeedViewModel.onChangeTeamButtonClick(shouldShowPersonalization)
            },
            tooltipConfig = GeTooltipConfig(
                displayTooltip = showEmptyPreferencesTooltip,
                text = "Selecione os times, os campeonatos e os esportes que quer acompanhar e deixe o GE com a sua cara.",
                position = BalloonPosition.BOTTOM,
                alignment = a_2.b_2,
                primaryButtonText = "Personalizar",
                onPrimaryButtonClick = {
                    preFeedViewModel.onPersonalizationTooltipBtnClick()
                    preFeedTracking.selectTeamTooltipPrimaryBtnClick()
                    showEmptyPreferencesTooltip.value = false
                    preFeedViewModel.setPreferencesTooltipAsAlreadyShown()
                },
                secondaryButtonText = "Fazer isso depois",
                onSecondaryButtonClick = {
                    showEmptyPreferencesTooltip.value = false
                    preFeedTracking.selectTeamTooltipSecondaryBtnClick()
                    preFeedViewModel.setPreferencesTooltipAsAlreadyShown()
                },
                onOverlayClick = {
                    showEmptyPreferencesTooltip.value = false
                    preFeedTracking.selectTeamTooltipOverlayClick()
                    preFeedViewModel.setPreferencesTooltipAsAlreadyShown()
                },
                overlayAlignment = AlignPosition.ALIGN_BALLOON,
                offset = 0.07f,
                arrowSize = 8,
                onDisplay = { preFeedTracking.selectTeamTooltipViewTracking() }
            ),
        )
        // The banner goes below the header in the same top-aligned column, and only when the view
        // model's check returns true.
        if (preFeedViewModel.shouldShouldBanner())
            ShowAdTopBanner()
    }
}
