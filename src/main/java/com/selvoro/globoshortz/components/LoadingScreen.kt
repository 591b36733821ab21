/*
 * Fills the whole screen with a dark colour parsed from a hex string through
 * ColorParsing.parseColorOrGray. It centers a white "Carregando vídeos..." message on top.
 */
package com.selvoro.globoshortz.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.selvoro.globoshortz.utils.ColorParsing

@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorParsing.parseColorOrGray("#272727")),
        contentAlignment = Alignment.Center
    ) {
        // TextAlign only matters if the message wraps; the Box alignment alone already centers a
        // single line.
        Text(
            text = "Carregando vídeos...",
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
