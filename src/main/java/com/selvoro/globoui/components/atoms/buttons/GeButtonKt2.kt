package com.selvoro.globoui.components.atoms.buttons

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.getPaletteColorDelta
import ui.theme.getPaletteColorFour
import ui.theme.getPaletteColorTwentyFour
import ui.theme.getPaletteColorTwentyOne
import ui.theme.FontFamilies.getPrimaryFontFamily

@Composable
fun GeButton(
    label: String,
    onClick: () -> Unit = ::emptyAction,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hierarchy: ButtonHierarchy = ButtonHierarchy.PRIMARY,
    scale: ButtonScale = ButtonScale.MEDIUM,
    showIcon: Boolean = false,
    icon: Int? = null,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    borderColor: Color? = null
) {
    // Explicit caller colours take precedence over the hierarchy defaults.
    val backgroundColor = backgroundColor ?: when (hierarchy) {
        ButtonHierarchy.PRIMARY -> Color.getPaletteColorDelta()
        ButtonHierarchy.SECONDARY -> Color.Transparent
        ButtonHierarchy.GHOST -> Color.Transparent
        ButtonHierarchy.LIGHT_GREY -> Color.LightGray
        ButtonHierarchy.FLOATING -> Color.getPaletteColorDelta()
        ButtonHierarchy.PRIMARY_ALT -> Color.White
    }

    val contentColor = contentColor ?: when (hierarchy) {
        ButtonHierarchy.PRIMARY -> Color.White
        ButtonHierarchy.SECONDARY -> Color.getPaletteColorDelta()
        ButtonHierarchy.GHOST -> Color.getPaletteColorDelta()
        ButtonHierarchy.LIGHT_GREY -> Color.White
        ButtonHierarchy.FLOATING -> Color.White
        ButtonHierarchy.PRIMARY_ALT -> Color.getPaletteColorTwentyFour()
    }

    // The border exists only for enabled SECONDARY buttons, so a borderColor passed with any other
    // hierarchy, or while disabled, is ignored. A disabled secondary button therefore has no
    // outline.
    val borderColor = if (hierarchy == ButtonHierarchy.SECONDARY && enabled) {
        BorderStroke(
            width = 2.dp,
            color = borderColor ?: Color.getPaletteColorDelta()
        )
    } else {
        null
    }

    // Declared var because the FLUID scale overrides the radius to 0 for every hierarchy.
    var radius: Int = when (hierarchy) {
        ButtonHierarchy.PRIMARY -> 8
        ButtonHierarchy.SECONDARY -> 8
        ButtonHierarchy.GHOST -> 0
        ButtonHierarchy.LIGHT_GREY -> 8
        ButtonHierarchy.FLOATING -> 24
        ButtonHierarchy.PRIMARY_ALT -> 8
    }

    // These are placeholders only: every scale branch below sets all five values.
    var textSize: Int = 0
    var height: Int = 0
    var padding: Int = 0
    var weight: FontWeight = FontWeight.SemiBold
    var lineHeight: Int = 0

    when (scale) {
        ButtonScale.SMALL_1X -> {
            textSize = 14
            height = 32
            padding = 16
            weight = FontWeight.SemiBold
            lineHeight = 16
        }
        ButtonScale.SMALL -> {
            textSize = 14
            height = 40
            padding = 20
            weight = FontWeight.SemiBold
            lineHeight = 16
        }
        ButtonScale.MEDIUM -> {
            textSize = 16
            height = 48
            padding = 24
            weight = FontWeight.SemiBold
            lineHeight = 24
        }
        ButtonScale.LARGE -> {
            textSize = 20
            height = 64
            padding = 40
            weight = FontWeight.Bold
            lineHeight = 24
        }
        ButtonScale.FLUID -> {
            textSize = 24
            height = 68
            padding = 40
            weight = FontWeight.Bold
            // Fluid buttons are square-cornered whatever the hierarchy
            radius = 0
            lineHeight = 28
        }
    }

    // Only FLUID stretches to full width; other scales wrap their content at a fixed height.
    val modifierSize = if (scale == ButtonScale.FLUID) {
        modifier
            .height(height.dp)
            .fillMaxWidth()
    } else {
        modifier
            .height(height.dp)
    }

    Button(
        onClick = onClick,
        modifier = modifierSize,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(radius.dp),
        border = borderColor,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = Color.getPaletteColorFour(),
            disabledContentColor = Color.getPaletteColorTwentyOne()
        ),
        contentPadding = PaddingValues(
            start = padding.dp, end = padding.dp
        ),
    ) {
        // The icon needs both showIcon and a non-null resource id. It is tinted with the resolved
        // content colour so it matches the label, and it is hidden from accessibility because the
        // label already names the action.
        if (showIcon && icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .semantics { invisibleToUser() },
                colorFilter = ColorFilter.tint(contentColor)
            )
        }
        Text(
            text = label,
            fontSize = textSize.sp,
            fontWeight = weight,
            fontFamily = getPrimaryFontFamily(),
            letterSpacing = (-0.5).sp,
            lineHeight = lineHeight.sp
        )
    }
}

private fun emptyAction() {
    // No-op
}
