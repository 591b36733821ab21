/*
 * Renders one Material push button whose look comes from two enums and two theme flags rather than
 * from raw colors and sizes. GeButton works in two passes over local variables. A hierarchy switch
 * picks the container color, content color, border and corner radius. A scale switch then picks
 * typography, height and horizontal padding, and it can overwrite the border and radius set in the
 * first pass. The results are packed into Material ButtonColors, a RoundedCornerShape and
 * PaddingValues and handed to Button, which draws an optional tinted icon and then the label; the
 * remaining functions call GeButton with fixed arguments for the IDE preview.
 */
package com.selvoro.core.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.Gray10
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.White

/**
 * Every parameter except label has a default, giving an enabled, medium, light primary button. The
 * icon is drawn only when hasIcon is true and icon is non-null, so passing an icon alone shows
 * nothing. Example: dark = false with other defaults gives a Light.surfaceThemeStrongest container
 * with White text, 8dp corners, 48dp height and 24dp side padding.
 */
@Composable
fun GeButton(
    label: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hierarchy: ButtonHierarchy = ButtonHierarchy.PRIMARY,
    scale: ButtonScale = ButtonScale.MEDIUM,
    hasIcon: Boolean = false,
    @DrawableRes icon: Int? = null,
    dark: Boolean = false,
    highContrast: Boolean = false
) {
    // Fixed colors for some hierarchies and for the SMALL stroke; the dark flag picks one of each
    // pair further down.
    val TERTIARY_LIGHT = Color.White
    val TERTIARY_DARK = Dark.backgroundSecondary
    val QUATERNARY_LIGHT = Color.White
    val QUATERNARY_DARK = Dark.backgroundSecondary
    val SMALL_STROKE = Color.White
    val SMALL_STROKE_DARK = Dark.backgroundSecondary

    // Starting theme color and white text; most hierarchy branches read this container color, so
    // it must be set before the hierarchy switch.
    var btnContainerColor = if (dark) Dark.surfaceThemeStrongest else Light.surfaceThemeStrongest
    var btnContentColor = White

    // The container assignments here repeat the values already set above, so highContrast only
    // changes the content color, to the theme's contentThemeWeakest.
    if (highContrast) {
        if (dark) {
            btnContainerColor = Dark.surfaceThemeStrongest
            btnContentColor = Dark.contentThemeWeakest
        } else {
            btnContainerColor = Light.surfaceThemeStrongest
            btnContentColor = Light.contentThemeWeakest
        }
    }

    // 8dp corners apply to every hierarchy except GHOST (0) and FLOATING (24), and the FLUID scale
    // can still reset the radius later.
    var radius = 8
    var strokeBorder: BorderStroke? = null

    when (hierarchy) {
        ButtonHierarchy.PRIMARY -> {
            strokeBorder = null
        }

        ButtonHierarchy.SECONDARY -> {
            // Order matters: the content color and border read the theme container color before it
            // becomes transparent, giving an outlined button whose text and 2dp border share that
            // color; a disabled one gets no border here.
            btnContentColor = btnContainerColor
            if (enabled) {
                strokeBorder = BorderStroke(2.dp, btnContainerColor)
            } else {
                strokeBorder = null
            }
            btnContainerColor = Color.Transparent
        }

        ButtonHierarchy.TERTIARY -> {
            // Inverts PRIMARY: theme-colored text on a white background, or
            // Dark.backgroundSecondary when dark.
            btnContentColor = btnContainerColor
            btnContainerColor = if (dark) TERTIARY_DARK else TERTIARY_LIGHT
            strokeBorder = null
        }

        ButtonHierarchy.QUATERNARY -> {
            // The border stays white whether or not dark is set; only the text color switches.
            btnContainerColor = Color.Transparent
            btnContentColor = if (dark) QUATERNARY_DARK else QUATERNARY_LIGHT
            strokeBorder = BorderStroke(2.dp, Color.White)
        }

        ButtonHierarchy.GHOST -> {
            // Text-only look: theme-colored label with no fill, no border and square corners.
            btnContentColor = btnContainerColor
            btnContainerColor = Color.Transparent
            strokeBorder = null
            radius = 0
        }

        ButtonHierarchy.LIGHT_GREY -> {
            // Fixed colors that ignore both dark and highContrast.
            btnContentColor = White
            btnContainerColor = Color.LightGray
            strokeBorder = null
        }

        ButtonHierarchy.FLOATING -> {
            // Keeps the theme container from above and only forces white text and a 24dp radius.
            btnContentColor = Color.White
            strokeBorder = null
            radius = 24
        }

        ButtonHierarchy.PRIMARY_ALT -> {
            // Gray130 text on white, also independent of the theme flags.
            btnContentColor = Gray130
            btnContainerColor = Color.White
            strokeBorder = null
        }
    }

    // Every scale branch assigns all six values, so these zero starting values never reach the
    // layout.
    var fontFontSize = 0
    var fontFontWeight = FontWeight.Normal
    var fontlLetterSpacing = 0.0
    var fontLineHeight = 0

    var horizontalPaddings = 0
    var heightButton = 0

    // Runs after the hierarchy switch, so its writes to strokeBorder and radius win. Letter
    // spacing is -0.5 sp for all five scales.
    when (scale) {
        ButtonScale.SMALL_1X -> {
            fontFontSize = 14
            fontFontWeight = FontWeight.SemiBold
            fontlLetterSpacing = -0.5
            fontLineHeight = 16
            horizontalPaddings = 16
            heightButton = 32
        }

        ButtonScale.SMALL -> {
            fontFontSize = 14
            fontFontWeight = FontWeight.SemiBold
            fontlLetterSpacing = -0.5
            fontLineHeight = 16
            // Replaces whatever border the hierarchy chose, including SECONDARY's theme-colored
            // border and the null of a disabled SECONDARY, with a 2dp white stroke
            // (Dark.backgroundSecondary when dark).
            strokeBorder =
                BorderStroke(2.dp, if (dark) SMALL_STROKE_DARK else SMALL_STROKE)
            horizontalPaddings = 20
            heightButton = 40
        }

        ButtonScale.MEDIUM -> {
            fontFontSize = 16
            fontFontWeight = FontWeight.SemiBold
            fontlLetterSpacing = -0.5
            fontLineHeight = 24
            horizontalPaddings = 24
            heightButton = 48
        }

        ButtonScale.LARGE -> {
            fontFontSize = 20
            fontFontWeight = FontWeight.Bold
            fontlLetterSpacing = -0.5
            fontLineHeight = 24
            heightButton = 64
            horizontalPaddings = 40

        }

        ButtonScale.FLUID -> {
            // Largest scale: 24sp bold text on a 68dp button; with fillMaxWidth below and square
            // corners it spans the full available width.
            fontFontSize = 24
            fontFontWeight = FontWeight.Bold
            fontlLetterSpacing = -0.5
            fontLineHeight = 28
            heightButton = 68
            horizontalPaddings = 40

            // Overrides any hierarchy radius; for example, FLOATING's 24 becomes 0.
            radius = 0
        }
    }

    // The fixed height from the scale is chained after the caller's modifier; the vertical padding
    // is zero, and Button centers its content row within this height.
    var buttonModifier = modifier.height(heightButton.dp)

    if (scale == ButtonScale.FLUID) {
        buttonModifier = buttonModifier.fillMaxWidth()
    }

    // The three positional values set the default, pressed and disabled elevation to 0dp.
    val elevate = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)

    val shape = RoundedCornerShape(radius.dp)
    // Button uses the disabled pair when enabled is false. A disabled button of any hierarchy
    // therefore gets the same gray fill and text (Gray10/Gray60 on light), even SECONDARY and
    // GHOST, which are transparent when enabled.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = btnContainerColor,
        contentColor = btnContentColor,
        disabledBackgroundColor = if (dark) Dark.surfaceContrastOnNeutralWeaker else Gray10,
        disabledContentColor = if (dark) Dark.contentOnNeutralWeak else Gray60
    )

    // Horizontal padding only; for example, SMALL_1X gives 16dp on each side of a 32dp-tall
    // button.
    val paddings = PaddingValues(
        start = horizontalPaddings.dp,
        end = horizontalPaddings.dp,
        top = 0.dp,
        bottom = 0.dp
    )

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        elevation = elevate,
        shape = shape,
        border = strokeBorder,
        colors = colors,
        contentPadding = paddings
    ) {
        // The tint uses btnContentColor directly, so unlike the label, the icon keeps its enabled
        // color when the button is disabled.
        if (hasIcon && icon != null) {
            // Decorative icon, hidden from accessibility services
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .semantics { invisibleToUser() },
                colorFilter = ColorFilter.tint(btnContentColor),
            )
        }

        // Color.Unspecified lets the text take the content color that Button provides through
        // LocalContentColor, so it follows both the enabled and disabled colors from ButtonColors.
        Text(
            text = label,
            color = Color.Unspecified,
            fontSize = fontFontSize.sp,
            fontWeight = fontFontWeight,
            fontFamily = GlobotipoFamily,
            letterSpacing = fontlLetterSpacing.sp,
            lineHeight = fontLineHeight.sp
        )
    }
}

/**
 * Both annotations render this same call; the first sets a white preview background.
 */
@Preview(name = "Primary - Medium", backgroundColor = 0xFFFFFFFF)
@Preview
@Composable
fun GeButtonPrimaryMediumPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.MEDIUM
    )
}

@Preview("Primary - Medium - Disabled")
@Composable
fun GeButtonPrimaryMediumDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.MEDIUM
    )
}

/**
 * Primary medium button with a leading icon, passing both hasIcon and icon because the icon needs
 * both.
 */
@Composable
fun GeButtonPrimaryMediumIconPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.MEDIUM,
        hasIcon = true,
        icon = R.drawable.ic_transmission_tv
    )
}

@Preview("Primary - Fluid")
@Composable
fun GeButtonPrimaryFluidPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.FLUID
    )
}

@Preview("Primary - Fluid - Disabled")
@Composable
fun GeButtonPrimaryFluidDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.FLUID
    )
}

/**
 * Fluid primary with an icon: the drawable sits 4dp before the label inside the full-width bar.
 */
@Preview("Primary - Fluid")
@Composable
fun GeButtonPrimaryFluidIconPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.FLUID,
        hasIcon = true,
        icon = R.drawable.ic_shield_placeholder
    )
}

@Preview("Primary - Small")
@Composable
fun GeButtonPrimarySmallPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.SMALL
    )
}

@Preview("Primary - Small - Disabled")
@Composable
fun GeButtonPrimarySmallDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.PRIMARY,
        scale = ButtonScale.SMALL
    )
}

@Preview("Secondary - Medium")
@Composable
fun GeButtonSecondaryMediumPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.SECONDARY,
        scale = ButtonScale.MEDIUM
    )
}

@Preview("Secondary - Medium - Disabled")
@Composable
fun GeButtonSecondaryMediumDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.SECONDARY,
        scale = ButtonScale.MEDIUM
    )
}

@Preview("Secondary - Fluid")
@Composable
fun GeButtonSecondaryFluidPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.SECONDARY,
        scale = ButtonScale.FLUID
    )
}

@Preview("Secondary - Fluid - Disabled")
@Composable
fun GeButtonSecondaryFluidDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.SECONDARY,
        scale = ButtonScale.FLUID
    )
}

@Preview("Secondary - Small")
@Composable
fun GeButtonSecondarySmallPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.SECONDARY,
        scale = ButtonScale.SMALL
    )
}

@Preview("Secondary - Small - Disabled")
@Composable
fun GeButtonSecondarySmallDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.SECONDARY,
        scale = ButtonScale.SMALL
    )
}

/**
 * At SMALL scale, the scale adds a 2dp stroke, so this ghost shows a border while the medium and
 * fluid ghosts do not.
 */
@Preview("Ghost - Small")
@Composable
fun GeButtonGhostSmallPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.GHOST,
        scale = ButtonScale.SMALL
    )
}

@Preview("Ghost - Small - Disabled")
@Composable
fun GeButtonGhostSmallDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.GHOST,
        scale = ButtonScale.SMALL
    )
}

@Preview("Ghost - Fluid")
@Composable
fun GeButtonGhostFluidPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.GHOST,
        scale = ButtonScale.FLUID
    )
}

@Preview("Ghost - Fluid - Disabled")
@Composable
fun GeButtonGhostFluidDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.GHOST,
        scale = ButtonScale.FLUID
    )
}

@Preview("Primary - Ghost")
@Composable
fun GeButtonGhostMediumPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.GHOST,
        scale = ButtonScale.MEDIUM
    )
}

/**
 * At MEDIUM, floating keeps its 24dp rounded corners; in the FLUID previews below, they become
 * square.
 */
@Preview("Secondary - Floating")
@Composable
fun GeButtonFloatingMediumPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.FLOATING,
        scale = ButtonScale.MEDIUM
    )
}

@Preview("Secondary - Floating - Disabled")
@Composable
fun GeButtonFloatingMediumDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.FLOATING,
        scale = ButtonScale.MEDIUM
    )
}

@Preview("Floating - Small")
@Composable
fun GeButtonFloatingSmallPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.FLOATING,
        scale = ButtonScale.SMALL
    )
}

@Preview("Floating - Small - Disabled")
@Composable
fun GeButtonFloatingSmallDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.FLOATING,
        scale = ButtonScale.SMALL
    )
}

/**
 * Floating at FLUID: the theme-colored container spans the full width with square corners.
 */
@Preview("Floating - Fluid")
@Composable
fun GeButtonFloatingFluidPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.FLOATING,
        scale = ButtonScale.FLUID
    )
}

@Preview("Floating - Fluid - Disabled")
@Composable
fun GeButtonFloatingFluidDisabledPreview() {
    GeButton(
        label = "Avançar",
        enabled = false,
        hierarchy = ButtonHierarchy.FLOATING,
        scale = ButtonScale.FLUID
    )
}

/**
 * Tertiary at FLUID: theme-colored text on a white full-width bar with square corners.
 */
@Preview("Primary - Fluid")
@Composable
fun GeButtonTertiaryFluidPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.TERTIARY,
        scale = ButtonScale.FLUID
    )
}

/**
 * Quaternary at FLUID: white text and a 2dp white border on a transparent full-width bar.
 */
@Preview("Primary - Fluid")
@Composable
fun GeButtonQuaternaryFluidPreview() {
    GeButton(
        label = "Avançar",
        hierarchy = ButtonHierarchy.QUATERNARY,
        scale = ButtonScale.FLUID
    )
}
