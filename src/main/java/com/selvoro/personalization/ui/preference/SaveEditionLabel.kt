/*
 * Provides a reusable save-edition button label: one line of bold white centred text, 20sp on a
 * 24sp line height with slightly tightened letter spacing.
 */
package com.selvoro.personalization.ui.preference

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.White

/**
 * Typed as a RowScope extension lambda, so it can be passed straight into a row-scoped content
 * slot; padding is vertical only, 12dp above and below.
 */
internal val saveEditionLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Salvar edição",
        modifier = Modifier.padding(vertical = 12.dp, horizontal = 0.dp),
        color = White,
        fontSize = 20.sp,
        fontFamily = GlobotipoFamily,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.5).sp,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
        maxLines = 1
    )
}
