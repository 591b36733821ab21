package com.selvoro.player.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selvoro.player.R
import com.selvoro.player.theme.theme_white

/**
 * The icons of the player's media controls.
 */
enum class PlayerMediaIconType(val drawableRes: Int) {
    BackArrow(R.drawable.ic_baseline_arrow_back_24)
}

/**
 * A media control icon in the player's white tint; decorative, so it is not announced.
 */
@Composable
fun PlayerMediaIcon(
    modifier: Modifier = Modifier,
    type: PlayerMediaIconType,
) {
    Icon(
        painter = painterResource(type.drawableRes),
        contentDescription = null,
        tint = theme_white,
        modifier = modifier,
    )
}
