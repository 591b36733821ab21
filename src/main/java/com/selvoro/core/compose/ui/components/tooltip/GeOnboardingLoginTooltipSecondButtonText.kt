/*
 * Renders the second button's label in GreenPersonalization colour, matching the first label's
 * 16sp size, bold weight, -0.5sp spacing and 24sp line height.
 */
package com.selvoro.core.compose.ui.components.tooltip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GreenPersonalization

@Composable
fun RowScope.GeOnboardingLoginTooltipSecondButtonText() {
    // No maxLines is set, so a long string wraps onto extra 24sp lines and can make this label
    // taller than the first one.
    Text(
        text = stringResource(R.string.onboardind_tooltip_second_button_text),
        color = GreenPersonalization,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = GlobotipoFamily,
        letterSpacing = (-.5).sp,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )
}
