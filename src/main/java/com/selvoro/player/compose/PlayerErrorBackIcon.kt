/*
 * Draws the back-arrow drawable tinted theme_white. Its null contentDescription makes
 * accessibility services skip it, so any label must come from its container.
 */
package com.selvoro.player.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selvoro.player.R
import com.selvoro.player.theme.theme_white

@Composable
internal fun PlayerErrorBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_arrow_back_24),
        contentDescription = null,
        tint = theme_white,
    )
}
