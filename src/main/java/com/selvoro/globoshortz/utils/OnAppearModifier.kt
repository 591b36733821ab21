package com.selvoro.globoshortz.utils

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Each element gets its own remembered flag, so onAppear fires once per entry into composition and
 * again after re-entering.
 */
fun Modifier.onAppear(onAppear: () -> Unit): Modifier = this.composed {
    var isAppeared by remember { mutableStateOf(false) }

    // The effect is only started until the modifier has reported its first appearance.
    if (!isAppeared) {
        LaunchedEffect(Unit) {
            isAppeared = true
            onAppear()
        }
    }

    this
}
