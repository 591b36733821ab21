/*
 * Lays out a full-width, centered row that shows either CartolaLogo in place of the name, or the
 * name in bold on one line, optionally preceded by a Shield tinted with the same color. Three
 * previews cover the logo, shield and plain-name cases.
 */
package com.selvoro.core.compose.ui.components.entityheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun EntityName(
    modifier: Modifier = Modifier,
    name: String,
    color: Color,
    showCartolaLogo: Boolean = false,
    shield: String? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // showCartolaLogo is checked first, so when both it and shield are set, only CartolaLogo
        // is drawn.
        when {
            showCartolaLogo -> CartolaLogo()
            shield != null -> {
                Shield(shield, colorFilter = ColorFilter.tint(color))
                // The 8.dp gap exists only next to a shield, so a plain name has no leading space.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        // The same flag is checked again so that CartolaLogo replaces the name rather than sitting
        // beside it.
        if (!showCartolaLogo) {
            // A long name is cut to one line with an ellipsis.
            Text(
                text = name,
                color = color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Preview
@Composable
private fun EntityNameCartolaPreview() {
    EntityName(
        name = "Cartola",
        color = Color(0xFFE3672B),
        showCartolaLogo = true,
    )
}

@Preview
@Composable
private fun EntityNameWithShieldPreview() {
    EntityName(
        name = "Flamengo",
        color = Color.White,
        shield = "",
    )
}

@Preview
@Composable
private fun EntityNameWithoutShieldPreview() {
    EntityName(
        name = "Flamengo",
        color = Color.White,
    )
}
