/*
 * Holds a composable lambda that draws BackstageVideo with fixed url, title and comment arguments
 * inside a padding modifier.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming")
internal val `backstageVideoLambda1`: @Composable() () -> Unit =
    @Composable {
        // Of the four sides, only the top gets padding (16dp), and the other three are set to zero
        // explicitly.
        BackstageVideo(
            modifier =
                Modifier.padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                ),
            url = "",
            title = "",
            comment = "teste",
        )
    }
