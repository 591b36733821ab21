/*
 * Draws a single clickable row with a green-tinted shield icon beside the bold label "Editar
 * time". The caller supplies the click action and an optional modifier. The whole row is the touch
 * target, and the icon is hidden from accessibility so only the text is announced.
 */
package com.selvoro.core.compose.ui.components.highlightheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GreenShield

@Composable
fun ChangeTeamButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Remembered so the same interaction source survives recomposition; together with indication =
    // null, a tap shows no ripple or other visual feedback.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = modifier.clickable(interactionSource = source, indication = null, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 16 dp square box centres the 12 by 14.67 dp shield, giving the icon a square
        // slot despite the shield's taller shape.
        Box(modifier = modifier.size(16.dp), contentAlignment = Alignment.Center) {
            // No content description and marked invisible to the user, so screen readers skip the
            // decorative icon and read only the label.
            Image(
                painter = painterResource(R.drawable.ic_shield),
                contentDescription = null,
                modifier = modifier
                    .width(12.dp)
                    .height(14.67.dp)
                    .semantics { invisibleToUser() },
                colorFilter = ColorFilter.tint(GreenShield)
            )
        }
        Text(
            text = "Editar time",
            color = GreenShield,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            maxLines = 1,
        )
    }

}

/**
 * Renders the button with an empty click handler for the preview.
 */
@Composable
@Preview
fun ChangeTeamButtonPreview() {
    ChangeTeamButton(onClick = {})
}
