/*
 * Carries the theme's logo drawable id down through a composition local; reading it with no
 * provider in scope throws, because the default calls error().
 */
package com.selvoro.videocontent.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf

@Immutable
data class Images(@DrawableRes val lockupLogo: Int)

val LocalImages = staticCompositionLocalOf<Images> { error("No LocalImages specified") }
