/*
 * Holds two fixed composable lambdas that take a RowScope receiver. Each renders one single-line,
 * semibold, 16sp label in the shared font family and cuts the text with an ellipsis when it is too
 * wide. Because the lambdas are stored once in an object, every caller reuses the same instances
 * rather than building new ones.
 */
package com.selvoro.personalization.ui.welcomescreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120

object ComposableSingletonsWelcomeScreen {
    /**
     * The RowScope receiver means this lambda can only be run as the content of a Row-scoped slot.
     * It draws the green label.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Começar a usar",
            color = Green120,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
            overflow = (TextOverflow.Ellipsis),
            maxLines = 1
        )
    }

    /**
     * This is the white label variant. Setting maxLines = 1 with Ellipsis keeps the longer sign-in
     * prompt on a single line on narrow screens.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Já tem conta Globo? Entrar",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
            overflow = (TextOverflow.Ellipsis),
            maxLines = 1
        )
    }
}
