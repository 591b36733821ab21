/*
 * Shows a tappable row with a styled label and, when an icon resource id is given, a tinted vector
 * icon after it. The whole row, not just the text, triggers onClick, while icon, tint and
 * description affect only the trailing icon.
 */
package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.AnnotatedLabel

@Composable
fun KnowMore(
    modifier: Modifier = Modifier,
    text: AnnotatedLabel,
    onClick: () -> Unit,
    icon: Int?,
    iconModifier: Modifier = Modifier,
    contentDescription: String? = null,
    tint: Color = Color.Black,
) {
    // Height is at least 24dp but can grow with the text, and width wraps the content. spacedBy
    // puts 5dp between the label and the icon, a gap that appears only when both are present.
    Row(
        modifier = modifier
            .heightIn(24.dp)
            .wrapContentWidth()
            .clickable { onClick.invoke() },
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.text,
            style = text.style
        )
        // A null icon leaves only the label, and a null contentDescription becomes an empty
        // string.
        if (icon != null) {
            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = contentDescription ?: "",
                modifier = iconModifier,
                tint = tint
            )
        }
    }
}
