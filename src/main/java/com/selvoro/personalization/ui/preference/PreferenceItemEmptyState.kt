/*
 * Draws a fixed-height row that stands in for an unset preference. The row holds a decorative
 * leading icon, a single-line prompt and an edit button that passes taps to the caller. The isDark
 * flag picks every background, border, text and tint color. The two previews render the same row
 * in dark and default styling.
 */
package com.selvoro.personalization.ui.preference

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.White

/**
 * With both defaults the row uses light colors and a tap does nothing. Only the edit button
 * responds to taps; the row itself has no click handler.
 */
@Composable
fun PreferenceItemEmptyState(
    isDark: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Background and border use the same 8dp rounded shape, so the stroke follows the fill's
    // corners. The 56dp height is fixed, so all content must fit within it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(
                if (isDark) Dark.surfaceNeutralLighter else White,
                RoundedCornerShape(8.dp),

            )
            .border(
                BorderStroke(
                    1.dp,
                    if (isDark) Dark.borderOnNeutralWeak else Gray30
                ),
                RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The 12dp spacers at both ends inset the content from the border, because the Row itself
        // has no padding.
        Spacer(Modifier.width(12.dp))
        // The 32dp box centers the 24dp icon, which leaves 4dp of space on each side.
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null description plus invisibleToUser keeps accessibility services from announcing
            // this icon. It is tinted only in dark mode; otherwise the drawable keeps its own
            // colors.
            Image(
                painter = painterResource(R.drawable.ic_team_placeholder_green),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .semantics { invisibleToUser() },
                colorFilter = if (isDark) ColorFilter.tint(Dark.contentThemeStrongest) else null
            )
        }
        // weight(1f) gives the text whatever width is left after the spacers, icon box and button.
        // With maxLines = 1, long text is clipped instead of pushing the button off the row.
        Text(
            "Selecione seu time de coração",
            modifier = Modifier.weight(1f),
            color = if (isDark) White else Gray130,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
            lineHeight = 16.sp,
            maxLines = 1,
        )
        // The circular clip makes the 40dp touch target and its ripple round.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        ) {
            // Unlike the leading icon, this image has a content description, because it is the
            // row's only actionable element.
            Image(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = "personalizar ge",
                colorFilter = if (isDark) ColorFilter.tint(Dark.borderOnNeutralWeak) else null
            )
        }
        Spacer(Modifier.width(12.dp))
    }
}

@Composable
@Preview
fun PreferenceItemEmptyStateDarkModePreview() {
    // Dark-styled preview; onClick keeps its no-op default.
    PreferenceItemEmptyState(
        isDark = true,
    )
}

@Composable
@Preview
fun PreferenceItemEmptyStatePreview() {
    // Renders the default light styling.
    PreferenceItemEmptyState()
}
