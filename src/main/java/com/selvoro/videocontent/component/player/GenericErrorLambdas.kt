/*
 * Holds one shared composable lambda that draws the play-arrow drawable in white inside a 24dp
 * square, with 8dp of padding at the top.
 */
package com.selvoro.videocontent.component.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selvoro.videocontent.DrawableIds

internal object GenericErrorLambdas {

    /**
     * Modifier order matters here: size first fixes a 24 by 24dp box, then padding takes 8dp from
     * its top, leaving the image a 24 by 16dp area to draw in.
     */
    val lambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(DrawableIds.ic_baseline_play_arrow_24),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(
                    top = 8.dp
                ),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
