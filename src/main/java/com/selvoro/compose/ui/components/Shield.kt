/*
 * Draws a remote image at 24dp, centred inside a fixed 32dp box, and passes the optional color
 * filter through to it. The local shield drawable is given as both the placeholder and the error
 * resource, and the image is hidden from accessibility services.
 */
package com.selvoro.compose.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.compose.R

/**
 * The opt-in is required because invisibleToUser is an experimental semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Shield(
    shieldUrl: String,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    // A 24dp image centred in a 32dp box leaves 4dp of empty space on every side.
    Box(
        modifier = modifier.size(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        RemoteImage(
            url = shieldUrl,
            "",
            modifier = Modifier
                .size(24.dp)
                // Decorative image, hidden from accessibility services
                .semantics(mergeDescendants = false) {
                    invisibleToUser()
                },
            placeholderResId = R.drawable.ic_shield,
            errorResId = R.drawable.ic_shield,
            colorFilter = colorFilter,
        )
    }
}

@Preview
@Composable
private fun ShieldPreview() {
    Shield(shieldUrl = "")
}
