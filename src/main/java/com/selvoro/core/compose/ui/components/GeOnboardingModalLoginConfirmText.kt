/*
 * Row content that draws one bold, white, centered label in GlobotipoFamily, with its wording
 * picked by the abExperimentLayoutVersion flag given at construction.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.White
import functions.RowContent

private class GeOnboardingModalLoginConfirmText(
    private val abExperimentLayoutVersion: Boolean
) : RowContent {

    @Composable
    override fun invoke(button: RowScope) {
        // The flag chooses between two fixed literals; maxLines = 1 keeps the label on one line,
        // so text too wide is clipped by Text's default overflow instead of wrapping.
        Text(
            text = if (abExperimentLayoutVersion) "Entrar e salvar prefer\u00eancias" else "Entrar ou criar Conta",
            color = White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            letterSpacing = (-0.5).sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            maxLines = 1
        )
    }
}
