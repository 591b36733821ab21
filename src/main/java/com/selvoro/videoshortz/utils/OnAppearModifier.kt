/*
 * Adds a Modifier that runs a callback once when its element enters composition; a remembered flag
 * keeps recomposition from running it again.
 */
package com.selvoro.videoshortz.utils

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.onAppear(onAppear: () -> Unit): Modifier = composed {
    var hasAppeared by remember { mutableStateOf(false) }

    if (!hasAppeared) {
        LaunchedEffect(Unit) {
            onAppear()
            // The flag is set only after onAppear returns.
            hasAppeared = true
        }
    }
    this
}
