/*
 * Shows a full-screen white loading state with a circular progress indicator centered in it. The
 * indicator's tint comes from the color argument, which defaults to Green100.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.core.compose.ui.theme.Green100

/**
 * Callers can pass a color to match their screen. The white backdrop stays fixed.
 */
@Composable
fun Loading(color: Color = Green100) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(44.dp),
            color = color,
            strokeWidth = 4.dp,
        )
    }
}

/**
 * Previews the indicator with the default Green100 tint.
 */
@Preview()
@Composable
fun LoadingPreview() {
    Loading()
}
