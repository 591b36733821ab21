/*
 * Renders a preferences top bar with a back button, a single-line bold title and an add button,
 * each forwarding its tap to a caller-supplied callback. One darkMode flag picks the title color,
 * both icon tints and the bar background, so every themed value switches together. Two previews
 * draw the bar with darkMode on and off.
 */
package com.selvoro.personalization.ui.preference

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.White

/**
 * darkMode defaults to false, so callers that omit it get a white background, a Gray130 title and
 * untinted icons.
 */
@Composable
fun PreferenceHeader(
    onClickBack: () -> Unit,
    onClickAddPreference: () -> Unit,
    darkMode: Boolean = false
) {
    // The bar height is fixed at 56dp, and the title is held to one line inside it.
    TopAppBar(
        title = {
            Text(
                text = "Minhas preferências",
                color = if (darkMode) White else Gray130,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.End,
                lineHeight = 24.sp,
                maxLines = 1
            )
        },
        modifier = Modifier.height(56.dp),
        navigationIcon = {
            IconButton(
                onClick = {
                    onClickBack.invoke()
                }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back_ge),
                    contentDescription = "ícone de voltar",
                    colorFilter = if (darkMode) {
                        ColorFilter.tint(Dark.borderOnNeutralWeak)
                    } else {
                        // A null filter in light mode draws the drawable in its own colors, with
                        // no tint applied.
                        null
                    }
                )
            }
        },
        actions = {
            IconButton(
                onClick = {
                    onClickAddPreference.invoke()
                }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.add_circle_preferences),
                    contentDescription = "adicionar preferências de time",
                    colorFilter = if (darkMode) {
                        // The add icon is tinted with a different dark token than the back icon,
                        // so each icon's dark color can be changed on its own.
                        ColorFilter.tint(Dark.surfaceThemeStrongest)
                    } else {
                        null
                    }
                )
            }
        },
        backgroundColor = if (darkMode) Dark.surfaceNeutralLighter else White
    )
}

@Preview
@Composable
fun PreferenceHeaderDarkModePreview() {
    // Empty lambdas are enough here because a preview only draws the bar, and taps do nothing.
    PreferenceHeader(
        onClickBack = { },
        onClickAddPreference = {},
        darkMode = true
    )
}

@Preview
@Composable
fun PreferenceHeaderPreview() {
    // Leaves out darkMode to show the default light appearance.
    PreferenceHeader(
        onClickBack = { },
        onClickAddPreference = {}
    )
}
