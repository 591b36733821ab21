/*
 * Lays out a horizontally centred, vertically centred row that shows either the Cartola logo alone
 * or an entity name with an optional shield before it. The isCartola flag picks the branch. When
 * it is set, name and shieldUrl are ignored. The three previews exercise each of these cases.
 */
package com.selvoro.compose.ui.components.entityheader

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

import com.selvoro.compose.ui.components.Shield
import com.selvoro.compose.ui.theme.GlobotipoFamily

@Composable
fun EntityName(
    modifier: Modifier = Modifier,
    name: String,
    contentColor: Color,
    isCartola: Boolean = false,
    shieldUrl: String? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With isCartola true, only CartolaLogo is drawn, with no text and no shield.
        if (isCartola) {
            CartolaLogo()
        } else {
            // A null shieldUrl skips both the shield and its spacer, so the name stays centred
            // with no leading gap.
            shieldUrl?.let {
                // The shield is tinted with contentColor, so it matches the text colour.
                Shield(
                    shieldUrl = shieldUrl,
                    colorFilter = ColorFilter.tint(contentColor)
                )

                Spacer(modifier = Modifier.width(8.dp))
            }
            // A single line with ellipsis overflow cuts long names short instead of wrapping them,
            // which keeps the row one line tall.
            Text(
                text = name,
                color = contentColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * This preview passes a non-null shieldUrl, so it takes the shield branch.
 */
@Preview
@Composable
private fun EntityNameWithShieldPreview() {
    EntityName(
        name = "Flamengo",
        contentColor = Color.White,
        shieldUrl = "",
    )
}

@Preview
@Composable
private fun EntityNameWithoutShieldPreview() {
    EntityName(
        name = "Flamengo",
        contentColor = Color.White,
    )
}

@Preview
@Composable
private fun EntityNameCartolaPreview() {
    EntityName(
        name = "Cartola",
        contentColor = Color(0xFFE3672B),
        isCartola = true,
    )
}
