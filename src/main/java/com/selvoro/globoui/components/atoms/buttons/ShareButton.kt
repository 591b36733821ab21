/*
 * Draws a circular share button with a fixed share vector icon centred inside it, sized per screen
 * through TransferMarketSizes read from the current configuration. Null arguments for color,
 * alpha, tint and description each fall back to a default in the body, so passing null for one of
 * them gives its fallback rather than the parameter default.
 */
package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.TransferMarketSizes
import com.selvoro.globoui.components.utils.withAlpha
import ui.theme.paletteColorTen
import resources.ImageResources

@Composable
fun ShareButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    color: Color? = Color.paletteColorTen.withAlpha(0.2f),
    widthDp: Int = 40,
    heightDp: Int = 40,
    iconModifier: Modifier = Modifier,
    iconTint: Color? = null,
    contentDescription: String? = null,
    alpha: Float? = 1f,
    horizontalPadding: Int = 0,
) {
    // The button size comes from the screen configuration, not from widthDp/heightDp.
    val sizes = TransferMarketSizes.fromConfiguration(LocalConfiguration.current)

    // Width and height come from transferMarketSizeParams, so the button resizes when the
    // configuration changes. A null alpha draws it fully opaque, and a null color gives a black
    // container.
    Button(
        modifier = modifier
            .width(sizes.transferMarketSizeParams.width().dp)
            .height(sizes.transferMarketSizeParams.height().dp)
            .alpha(alpha ?: 1f),
        onClick = { onClick.invoke() },
        contentPadding = PaddingValues(horizontalPadding.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color ?: Color.Black,
            contentColor = Color.White
        )
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // fillMaxSize is chained after iconModifier, so the icon stretches to fill the padded
            // content area. Without a description, the fixed label "Botão de compartilhar" is
            // used.
            Icon(
                modifier = iconModifier.fillMaxSize(),
                imageVector = ImageVector.vectorResource(id = ImageResources.ic_share_acoes),
                contentDescription = contentDescription ?: "Botão de compartilhar",
                tint = iconTint ?: Color.White
            )
        }
    }
}
