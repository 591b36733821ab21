/*
 * Draws a small tappable row with the brand-coloured "quadro de medalhas" label and a right arrow
 * tinted the same colour, and calls the caller's onClick when tapped. Merged semantics make screen
 * readers treat the row as a single button, while a preview renders it with a no-op click.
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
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

import com.selvoro.ge.app.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.SemanticTextBrandDefault

/**
 * The caller's modifier comes first in the chain, so it wraps the fixed 24 dp height, the
 * semantics and the click handling that follow.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MedalBoardButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 4 dp gap separates label and arrow, and both are centred in the 24 dp height, which
    // leaves room for the 16 sp line height and the 16 dp icon.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(24.dp)
            .semantics(mergeDescendants = true) {
                // With mergeDescendants the row forms one accessibility node, and this description
                // labels it with the visible text.
                this.contentDescription = "quadro de medalhas"
                // Screen readers announce the row as a button.
                this.role = Role.Button
            }
            .clickable(onClick = onClick)
    ) {
        // A single line keeps the label within the row's fixed height.
        Text(
            text = "quadro de medalhas",
            color = SemanticTextBrandDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
            lineHeight = 16.sp,
            maxLines = 1
        )
        // Decorative arrow, hidden from accessibility services
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.arrow_right),
            contentDescription = null,
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .size(16.dp)
                .semantics { invisibleToUser() },
            colorFilter = ColorFilter.tint(SemanticTextBrandDefault)
        )
    }
}

@Composable
@Preview
private fun MedalBoardButtonPreview() {
    // A no-op click is enough, since the preview only shows the layout.
    MedalBoardButton(onClick = {})
}
