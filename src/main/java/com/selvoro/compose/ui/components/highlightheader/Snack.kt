/*
 * Draws a 48dp rounded, shadowed row that shows an optional time on the left, the teams filling
 * the middle, and an optional action on the right. When the badge is blank or null, a fixed yellow
 * background with green content is used. Otherwise the state's background is used, with black or
 * white content picked by its luminance. A non-empty subtitle both enables clicking and shows the
 * action.
 */
package com.selvoro.compose.ui.components.highlightheader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.selvoro.compose.extensions.isBlankOrNull
import com.selvoro.core.compose.ui.components.highlightheader.Teams
import com.selvoro.core.compose.ui.components.highlightheader.Time
import com.selvoro.core.compose.ui.theme.BlackAlpha10
import com.selvoro.compose.ui.theme.BlackAlpha5
import com.selvoro.compose.ui.theme.GreenSnackBrazilContent
import com.selvoro.compose.ui.theme.YellowSnackBrazilBackground

@Composable
internal fun Snack(
    modifier: Modifier = Modifier,
    state: HighlightHeaderState,
    onClick: () -> Unit
) {
    val isBrazilSnack = state.badge.isBlankOrNull()
    val backgroundColor = if (isBrazilSnack) YellowSnackBrazilBackground else state.backgroundColor
    val contentColor = when {
        isBrazilSnack -> GreenSnackBrazilContent
        // A luminance above 0.5 counts as light and gets black content; for example, white (1.0)
        // gives black and a dark navy near 0.05 gives white.
        backgroundColor.luminance() > 0.5 -> Color.Black
        else -> Color.White
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = backgroundColor)
            .fillMaxWidth()
            .height(48.dp)
            .shadow(elevation = 2.dp, spotColor = BlackAlpha5, ambientColor = BlackAlpha5)
            .shadow(elevation = 2.dp, spotColor = BlackAlpha10, ambientColor = BlackAlpha10)
            .clickable(state.subtitle.isNullOrEmpty().not(), onClick = { onClick() })
    ) {
        Spacer(modifier = modifier.width(16.dp))
        // The time needs an empty subtitle, so the time and the Action never appear together.
        if (state.hasAction && state.subtitle.isNullOrEmpty() && state.time.isNullOrEmpty().not()) {
            // Keeps the first five characters, so the time must be at least five long or substring
            // throws; for example, "12345678" becomes "12345".
            val timeCleaned = state.time.orEmpty().substring(startIndex = 0, endIndex = 5)
            Time(time = timeCleaned, contentColor = contentColor)
            Spacer(modifier = modifier.width(8.dp))
        }
        // A weight of 1f gives the teams all width left after the spacers, the time and the
        // action.
        Box(modifier = modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            Teams(state = state, contentColor = contentColor)
        }
        if (state.subtitle.isNullOrEmpty().not()) {
            Spacer(modifier = modifier.width(8.dp))
            // The action label appears only when hasAction is true.
            Action(modifier = modifier.wrapContentWidth(), state = state, showLabel = state.hasAction, contentColor = contentColor)
        }
        Spacer(modifier = modifier.width(16.dp))
    }
}
