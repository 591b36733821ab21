package com.selvoro.compose.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.selvoro.compose.ui.components.tooltip.GeTooltip
import com.selvoro.compose.ui.components.tooltip.GeTooltipConfig
import com.selvoro.core.compose.ui.components.GeToolbar as CoreGeToolbar

/**
 * The home toolbar: the logo tinted with the editorial color, search and the user's avatar, with
 * the login tooltip anchored to it while tooltipConfig.showTooltip is true.
 */
@Composable
fun GeToolbar(
    logoDrawableResId: Int,
    iconColor: Color,
    profilePictureUrl: MutableState<String?>,
    showBullet: MutableState<Boolean>,
    tooltipConfig: GeTooltipConfig,
    onSearchButtonClick: () -> Unit,
    onUserButtonClick: () -> Unit
) {
    GeTooltip(
        anchor = {
            CoreGeToolbar(
                logoRes = logoDrawableResId,
                color = iconColor,
                avatarUrl = profilePictureUrl,
                showPulsating = showBullet,
                onClickAvatar = onUserButtonClick,
                onClickSearch = onSearchButtonClick
            )
        },
        tooltipConfig = tooltipConfig
    )
}
