/*
 * Draws a full-screen loading state: a spinner centred on a solid background that fills all
 * available space, with both colours overridable by callers.
 */
package com.selvoro.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvoro.core.compose.ui.theme.Green100

@Composable
fun Loading(
    color: Color = Green100,
    backgroundColor: Color = Color.White
) {
    // The background is applied after fillMaxSize, so it paints the whole area rather than only
    // the spinner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.width(44.dp),
            color = color,
            strokeWidth = 4.dp
        )
    }
}
