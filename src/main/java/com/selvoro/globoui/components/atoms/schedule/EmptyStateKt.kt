/*
 * Shows a full-width placeholder when a schedule section has no events. It renders a column
 * holding a message chosen by section, then a divider in the background color so the line blends
 * in.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.data.EventSection
import ui.theme.paletteColorTwentyFour
import ui.theme.FontFamilies.primaryFontFamily

@Composable
fun EmptyState(
    section: EventSection,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    textColor: Color = Color.paletteColorTwentyFour
) {
    // The caller's modifier comes before fillMaxWidth and background, so any padding the caller
    // passes sits outside the painted area.
    Column(
        modifier.fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This `when` is an expression, so it must cover every EventSection value, and adding a
        // new value breaks compilation until it has a message here.
        val text = when (section) {
            EventSection.ENDED -> "Não há eventos encerrados"
            EventSection.DEFAULT -> "Não há eventos nesse dia"
        }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 32.dp),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = primaryFontFamily,
            lineHeight = 20.sp
        )
        // With the defaults, the 1 dp line is white on white, so it acts as spacing rather than a
        // visible rule.
        ScheduleDivider(color = backgroundColor)
    }
}
