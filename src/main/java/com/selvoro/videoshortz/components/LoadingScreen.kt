/*
 * Shows a full-screen loading state: a box filling all available space with the theme background
 * color and a single white label, read from the app's string resources, centered in it.
 */
package com.selvoro.videoshortz.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign

import com.selvoro.videoshortz.R

import theme.BackgroundColor

@Composable
fun LoadingScreen() {
    // The label is fetched with context.getString, so it follows the current locale of this
    // context.
    val context = LocalContext.current

    // contentAlignment centers the Text both horizontally and vertically inside the full-size box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = context.getString(R.string.loading),
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}
