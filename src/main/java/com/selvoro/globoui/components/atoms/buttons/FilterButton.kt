package com.selvoro.globoui.components.atoms.buttons

import ui.theme.paletteColorThree as buttonBackground
import ui.theme.paletteColorFifteen as buttonForeground
import ui.theme.FontFamilies.getPrimaryFontFamily as defaultFontFamily
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * isSelected swaps both container and content colors. By default the selected state inverts the
 * foreground color into the background, with white content.
 */
@Composable
fun FilterButton(
    filter: Filter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    backgroundColor: Color = Color.buttonBackground,
    contentColor: Color = Color.buttonForeground,
    selectedBackgroundColor: Color = Color.buttonForeground,
    selectedContentColor: Color = Color.White
) {
    // An icon makes the button a fixed 56dp square-ish target; text-only filters stretch to fill
    // the width. Height stays 48dp either way.
    Button(
        onClick = { onClick() },
        modifier = modifier.height(48.dp).clickable(enabled = !isSelected, onClick = onClick)
            .then(if (filter.icon != null) Modifier.width(56.dp) else Modifier.fillMaxWidth()),
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = if (isSelected) selectedBackgroundColor else backgroundColor,
            contentColor = if (isSelected) selectedContentColor else contentColor
        ),
        contentPadding = PaddingValues(0.dp),
        content = {
            if (filter.icon != null) {
                // Decorative: a null contentDescription keeps screen readers from announcing it.
                // filter.icon must be a vector drawable resource id.
                Icon(
                    imageVector = ImageVector.vectorResource(id = filter.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp)
                )
            }
            if (filter.text != null) {
                // Held to one ellipsized line so a long label cannot grow past the 48dp button
                // height.
                Text(
                    text = filter.text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = defaultFontFamily(),
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    )
}
