/*
 * Draws a fixed-size onboarding card that invites the user to log in, with a title, a close icon,
 * a description and two full-width buttons. The composable keeps no state beyond remembered
 * interaction sources. Each tap goes to one of three callbacks, so whether the card stays on
 * screen is up to the caller. The isDark flag switches the text, icon, button and border colours
 * together, while the card background comes from backgroundColor and does not follow isDark.
 */
package com.selvoro.core.compose.ui.components.tooltip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.extensions.shadow
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.White

/**
 * Renders the light variant on the default white background with no-op callbacks, so taps do
 * nothing in the preview.
 */
@Preview
@Composable
fun GeOnboardingLoginAbAlertPreview() {
    GeOnboardingLoginTooltip(
        onClickLogin = {},
        onDismiss = {},
        onClickCloseTooltip = {},
        isDark = false
    )
}

@Composable
fun GeOnboardingLoginTooltip(
    modifier: Modifier = Modifier,
    onClickLogin: () -> Unit,
    onDismiss: () -> Unit,
    onClickCloseTooltip: () -> Unit,
    isDark : Boolean = false,
    backgroundColor: Color = Color.White,
) {

    // The caller's modifier sits outermost, ahead of the fixed 256 by 387 dp size. Clip comes
    // before background, so the fill follows the 8 dp rounded corners, and padding comes last so
    // content is inset 16 dp inside the filled area. Vertical budget: 256 minus 32 padding leaves
    // 224 dp, and the header, spacers and buttons take 48+16+16+48+8+48 = 184 dp, leaving about 40
    // dp for the description.
    Column(
        modifier = modifier
            .height(256.dp)
            .shadow(
                Color.Black.copy(alpha = 0.20f),
                8.dp,
                16.dp,
                4.dp,
                0.dp,
                0.dp
            )
            .width(387.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with title and close button
        Row(
            modifier = Modifier.height(48.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title whatever width the 24 dp close icon leaves, so a long
            // title wraps, up to two lines, instead of pushing the icon out of the row.
            Text(
                text = stringResource(R.string.onboardind_tooltip_title),
                modifier = Modifier.wrapContentWidth().weight(1f),
                color = if(isDark) Dark.surfaceThemeStrongest else Green120,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                maxLines = 2
            )
            // Remembered so the same source survives recomposition; combined with indication =
            // null below, tapping the close icon shows no ripple or press feedback.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close_onboarding),
                contentDescription = "Botão Fechar",
                modifier = Modifier
                    .align(Alignment.Top)
                    .size(24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClickCloseTooltip() }
                    ),
                tint = if(isDark) Dark.surfaceThemeStrongest else Green120
            )
        }
        // Description
        Spacer(modifier = Modifier.height(16.dp))
        // Body text switches between white and black with isDark, unlike the title and buttons,
        // which use the theme green or the dark surface colour.
        Text(
            text = stringResource(R.string.onboardind_tooltip_description),
            modifier = Modifier.width(358.dp),
            color = if(isDark) Color.White else Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = GlobotipoFamily
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Login button
        val interactionSource = remember { MutableInteractionSource() }
        // Primary action: filled with the theme colour, and its label uses the opposite colour
        // (black on dark, white on light) so it contrasts with the fill.
        Button(
            onClick = { onClickLogin() },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if(isDark) Dark.surfaceThemeStrongest else Green120
            ),
            interactionSource = interactionSource,
        ) {
            // maxLines = 1 keeps the label on a single line inside the 48 dp button; longer text
            // is cut rather than growing the button.
            Text(
                text = stringResource(R.string.onboardind_tooltip_first_button_text),
                color = if(isDark) Color.Black else Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                letterSpacing = (-0.5).sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                maxLines = 1
            )
        }

        // Dismiss button
        Spacer(modifier = Modifier.height(8.dp))
        // A separate source from the login button, so pressing one button never shows a pressed
        // state on the other.
        val interactionSourceJoin = remember { MutableInteractionSource() }
        // Secondary action styled as an outline: a neutral or white fill with a 2 dp border in the
        // same theme colour as the primary button's fill.
        Button(
            onClick = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if(isDark) Dark.surfaceNeutralLighter else White,
            ),
            interactionSource = interactionSourceJoin,
            border = BorderStroke(2.dp, if(isDark) Dark.surfaceThemeStrongest else Green120),
        ) {
            // No maxLines here, unlike the login label, so a long translation can wrap inside the
            // fixed 48 dp height.
            Text(
                text = stringResource(R.string.onboardind_tooltip_second_button_text),
                color = if(isDark) Dark.surfaceThemeStrongest else Green120,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                letterSpacing = (-0.5).sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
        }
    }
}
