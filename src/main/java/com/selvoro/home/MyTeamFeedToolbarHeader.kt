/*
 * Draws an entity header for one team, with the back button's visibility and handler supplied by
 * the caller. The editorial color is read from a Compose State during composition, so a change to
 * it recomposes the header. A null color falls back to white.
 */
package com.selvoro.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.selvoro.baseviews.extensions.toCapitalized
import com.selvoro.compose.ui.components.entityheader.EntityHeader
import com.selvoro.domain.entity.mosaicteams.Team

internal class MyTeamFeedToolbarHeader(
    private val editorialColor: State<Color?>,
    private val selectedTeam: Team,
    private val showBackButton: Boolean,
    private val onBackButtonClick: () -> Unit,
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // The name is capitalized, or empty when popularName is null. The SVG badge is preferred,
        // and the PNG is used only when the SVG is null. The add button is always hidden.
        EntityHeader(
            backgroundColor = editorialColor.value ?: Color.White,
            name = selectedTeam.popularName?.toCapitalized() ?: "",
            shieldUrl = selectedTeam.badgeSvg ?: selectedTeam.badgePng,
            showAddButton = false,
            showBackButton = showBackButton,
            onBackButtonClick = onBackButtonClick,
        )
    }
}
