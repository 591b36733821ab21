/*
 * Holds one shared composable lambda that draws the play-arrow drawable in white in a 24dp square,
 * with no padding, unlike GenericErrorLambdas.
 */
package com.selvoro.videocontent.component.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selvoro.videocontent.DrawableIds

internal object PlayerIconLambdas {

    /**
     * As a val on an object, this is one lambda instance shared by every caller.
     */
    val lambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(DrawableIds.ic_baseline_play_arrow_24),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
