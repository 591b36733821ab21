/*
 * Builds the app theme from a single dark flag, which chooses both the Material palette and the
 * elevation set. NativeTheme picks the palette and passes the flag on. VideoContentTheme then
 * picks elevations from that same flag and provides them through LocalElevations before calling
 * MaterialTheme with the shared typography and shapes. Content inside therefore sees a matching
 * palette, elevations, typography and shapes through NativeTheme's getters.
 */
package com.selvoro.videocontent.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val NativeThemeLight = lightColors(
    primary = NativeColor.NativeBlue,
    background = Color.White,
    onBackground = NativeColor.DarkGrey3,
)

private val NativeThemeDark = darkColors(
    primary = NativeColor.NativeBlueLight,
    background = NativeColor.DarkGrey3,
    onBackground = Color.White,
)

private val LightElevation = Elevations()

/**
 * Dark mode lifts cards by 1dp, while light mode keeps the zero default.
 */
private val DarkElevation = Elevations(card = 1.dp)

@Composable
fun NativeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    VideoContentTheme(
        darkTheme = darkTheme,
        colors = if (darkTheme) NativeThemeDark else NativeThemeLight,
        content = content
    )
}

@Composable
private fun VideoContentTheme(
    darkTheme: Boolean = isSystemInDarkTheme(), colors: Colors, content: @Composable () -> Unit
) {
    val elevations = if (darkTheme) DarkElevation else LightElevation
    CompositionLocalProvider(
        LocalElevations provides elevations
    ) {
        MaterialTheme(
            colors = colors,
            typography = typography,
            shapes = shapes,
            content = content
        )
    }
}
