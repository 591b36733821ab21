/*
 * Renders a themed Material button from a hierarchy and a scale. The hierarchy sets the default
 * container, content and border colours and the corner radius; any non-null colour argument
 * replaces its default. The scale then sets height, side padding and text style, and FLUID also
 * squares the corners and stretches the button to full width. Both results feed one Material
 * Button, whose content is an optional tinted icon followed by the label.
 */
package com.selvoro.globoui.components.atoms.buttons

import theme.brand
import ui.theme.getPaletteColorTwentyFour
import theme.disabledBackground
import theme.disabledContent
import ui.theme.FontFamilies.getPrimaryFontFamily
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The opt-in covers the experimental invisibleToUser semantics used on the icon.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GeButton(
    text: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hierarchy: ButtonHierarchy = ButtonHierarchy.PRIMARY,
    scale: ButtonScale = ButtonScale.MEDIUM,
    hasIcon: Boolean = false,
    drawable: Int? = null,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    borderColor: Color? = null
) {
    val containerColor: Color
    val contentColorValue: Color
    // This is a var because the scale block below can overwrite it, so the hierarchy block must
    // run first.
    var cornerRadius: Dp
    val border: BorderStroke?
    when (hierarchy) {
        ButtonHierarchy.PRIMARY -> {
            containerColor = backgroundColor ?: Color.brand()
            contentColorValue = contentColor ?: Color.White
            cornerRadius = 8.dp
            border = null
        }
        ButtonHierarchy.SECONDARY -> {
            containerColor = backgroundColor ?: Color.Transparent
            contentColorValue = contentColor ?: Color.brand()
            cornerRadius = 8.dp
            // A disabled secondary button has no border, so only the disabled colours show. No
            // other hierarchy reads borderColor.
            border = if (enabled) BorderStroke(2.dp, borderColor ?: Color.brand()) else null
        }
        ButtonHierarchy.GHOST -> {
            containerColor = backgroundColor ?: Color.Transparent
            contentColorValue = contentColor ?: Color.brand()
            cornerRadius = 0.dp
            border = null
        }
        ButtonHierarchy.LIGHT_GREY -> {
            containerColor = backgroundColor ?: Color.LightGray
            contentColorValue = contentColor ?: Color.White
            cornerRadius = 8.dp
            border = null
        }
        ButtonHierarchy.FLOATING -> {
            containerColor = backgroundColor ?: Color.brand()
            contentColorValue = contentColor ?: Color.White
            cornerRadius = 24.dp
            border = null
        }
        ButtonHierarchy.PRIMARY_ALT -> {
            containerColor = backgroundColor ?: Color.White
            contentColorValue = contentColor ?: Color.getPaletteColorTwentyFour()
            cornerRadius = 8.dp
            border = null
        }
    }

    val height: Dp
    val horizontalPadding: Dp
    val fontSize: TextUnit
    val fontWeight: FontWeight
    val lineHeight: TextUnit
    // For example, MEDIUM gives a 48dp-tall button with 24dp side padding and 16sp SemiBold text
    // on a 24sp line height. LARGE and FLUID switch to Bold.
    when (scale) {
        ButtonScale.SMALL_1X -> {
            height = 32.dp
            horizontalPadding = 16.dp
            fontSize = 14.sp
            fontWeight = FontWeight.SemiBold
            lineHeight = 16.sp
        }
        ButtonScale.SMALL -> {
            height = 40.dp
            horizontalPadding = 20.dp
            fontSize = 14.sp
            fontWeight = FontWeight.SemiBold
            lineHeight = 16.sp
        }
        ButtonScale.MEDIUM -> {
            height = 48.dp
            horizontalPadding = 24.dp
            fontSize = 16.sp
            fontWeight = FontWeight.SemiBold
            lineHeight = 24.sp
        }
        ButtonScale.LARGE -> {
            height = 64.dp
            horizontalPadding = 40.dp
            fontSize = 20.sp
            fontWeight = FontWeight.Bold
            lineHeight = 24.sp
        }
        ButtonScale.FLUID -> {
            height = 68.dp
            horizontalPadding = 40.dp
            fontSize = 24.sp
            fontWeight = FontWeight.Bold
            lineHeight = 28.sp
            // Fluid buttons always have square corners, whatever the hierarchy
            cornerRadius = 0.dp
        }
    }

    // Only FLUID adds fillMaxWidth. Every other scale takes its width from the content, the
    // padding and the caller's modifier.
    val composeModifier = modifier
        .height(height)
        .then(if (scale == ButtonScale.FLUID) Modifier.fillMaxWidth() else Modifier)

    Button(
        onClick = onClick,
        modifier = composeModifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(cornerRadius),
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColorValue,
            disabledBackgroundColor = Color.disabledBackground(),
            disabledContentColor = Color.disabledContent()
        ),
        contentPadding = PaddingValues(horizontal = horizontalPadding)
    ) {
        // The icon appears only when hasIcon is true and drawable is non-null. If hasIcon is true
        // but drawable is null, only the text shows. The icon is tinted with the resolved content
        // colour and hidden from accessibility, since the text already labels the button.
        if (hasIcon && drawable != null) {
            Image(
                painter = painterResource(id = drawable),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).semantics { invisibleToUser() },
                colorFilter = ColorFilter.tint(contentColorValue)
            )
        }
        // The text gets no explicit colour, so it takes the content colour that Button provides.
        // That colour is the disabled one when the button is disabled. Letter spacing stays at
        // -0.5sp for every scale.
        Text(
            text = text,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = getPrimaryFontFamily(),
            letterSpacing = (-0.5).sp,
            lineHeight = lineHeight
        )
    }
}
