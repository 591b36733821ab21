/*
 * Describes the resources and colors an error screen needs. Every PlayerErrorType implements it
 * and overrides the button colors only where they differ from the defaults.
 */
package com.selvoro.player.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.selvoro.player.theme.theme_login_button_native
import com.selvoro.player.theme.theme_white

internal interface PlayerErrorProperties {

    @get:DrawableRes
    val icon: Int

    @get:StringRes
    val title: Int

    @get:StringRes
    val subtitle: Int

    @get:StringRes
    val primaryButtonText: Int

    @get:StringRes
    val secondaryButtonText: Int?

    val primaryButtonType: PlayerErrorActions

    /**
     * These are the default filled button colors. An implementation that keeps them gets the
     * native login-button color with white text.
     */
    val primaryButtonColor: Color
    get() = theme_login_button_native

    val primaryButtonTextColor: Color
    get() = theme_white
}
