/*
 * Draws a compact clickable row with an optional one-line label followed by a 16dp icon, both
 * tinted with the same color. Accessibility services see the row as a single button. The preview
 * renders it with a label and a click handler that does nothing.
 */
package com.selvoro.appsplatform.main.newhome.specialblock.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

import com.selvoro.ge.app.R.drawable

/**
 * An empty `text`, which is the default, leaves only the icon. `color` styles both the label and
 * the icon tint.
 */
@Composable
internal fun EditorialBlockButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String = "",
    color: Color = Green120,
) {
    // The row is fixed at 24dp tall. Children sit 4dp apart and are centered vertically, so the
    // label and the 16dp icon line up.
    Row(
        modifier = modifier
            .height(24.dp)
            .semantics(mergeDescendants = true) {
                // Merging descendants makes the whole row one button node. The fixed description
                // below means every instance is announced the same way, whatever `text` holds.
                role = Role.Button
                contentDescription = "quadro de medalhas"
            }
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Skipping the Text when the label is blank avoids an empty node plus 4dp of stray spacing
        // before the icon.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                lineHeight = 16.sp,
                maxLines = 1,
            )
        }
        // Decorative icon, hidden from accessibility services
        Image(
            imageVector = ImageVector.vectorResource(drawable.photos_base),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .semantics { invisibleToUser() },
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(color),
        )
    }
}

/**
 * Passes a label so the preview shows both the text and the icon.
 */
@Preview
@Composable
private fun EditorialBlockButtonPreview() {
    EditorialBlockButton(
        onClick = { },
        text = "quadro de medalhas",
    )
}
