/*
 * Row content that draws one bold, centered label in GreenPersonalization, with its wording picked
 * by the abExperimentLayoutVersion flag given at construction.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GreenPersonalization
import functions.RowContent

private class GeOnboardingModalLoginContinueText(
    private val abExperimentLayoutVersion: Boolean
) : RowContent {

    @Composable
    override fun invoke(button: RowScope) {
        // Uses the same size, weight, font, letter spacing and line height as the confirm label,
        // but sets no maxLines, so long text may wrap.
        Text(
            text = if (abExperimentLayoutVersion) "Continuar sem conta" else "Continuar sem login",
            color = GreenPersonalization,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            letterSpacing = (-0.5).sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
}
