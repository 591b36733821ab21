/*
 * Defines a composable lambda that draws the schedule title: centered, bold, 20 sp, in the theme's
 * font family and default semantic text color.
 */
package com.selvoro.core.schedule

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.SemanticTextDefault

/**
 * Stored as a value of composable function type, so it can be passed straight into any composable
 * slot. It is internal to this module.
 */
internal val scheduleTitle: (@Composable () -> Unit) = @Composable {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = "Agenda",
        color = SemanticTextDefault,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GlobotipoFamily,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
}
