package com.selvoro.core.compose.ui.components.entityheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Header component with the following features:
 * - Contains the entity name
 * - It has an optional subtitle, located below the entity name
 * - It has optional Back [ButtonType.BACK], Add [ButtonType.ADD], Remove [ButtonType.REMOVE] and
 *   Share [ButtonType.SHARE] buttons; only one of Add, Remove or Share is shown, in that order of
 *   priority
 *
 * @param modifier can be used to adjust the layout or to add decorations or behavior to the
 *        component.
 * @param backgroundColor background color of the header; the content color is black or white
 *        depending on its luminance.
 * @param name name of the entity to be displayed.
 * @param subtitle subtitle of the entity as an optional line of text placed below the title.
 * @param emphasized whether the name should be displayed emphasized.
 * @param showBackButton whether the back button should be shown.
 * @param showAddButton whether the add button should be shown.
 * @param showRemoveButton whether the remove button should be shown.
 * @param showShareButton whether the share button should be shown.
 * @param onBackClick callback to be called when the back button is clicked.
 * @param onAddClick callback to be called when the add button is clicked.
 * @param onRemoveClick callback to be called when the remove button is clicked.
 * @param onShareClick callback to be called when the share button is clicked.
 */
@Composable
public fun EntityHeader(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    name: String,
    subtitle: String? = null,
    emphasized: Boolean = false,
    showBackButton: Boolean = false,
    showAddButton: Boolean = false,
    showRemoveButton: Boolean = false,
    showShareButton: Boolean = false,
    onBackClick: () -> Unit = {},
    onAddClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
) {
    // Content color follows the background luminance (0 to 1): above 0.5 the text and icons are
    // black, otherwise white. The light gray preview gets black content; the dark red one gets
    // white.
    val contentColor = if (backgroundColor.luminance() > .5f) Color.Black else Color.White
    Row(
        modifier = modifier
            .background(color = backgroundColor)
            .height(height = 56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button gets a 16dp gap on each side, keeping it apart from the edge and the
        // name.
        if (showBackButton) {
            Spacer(modifier = Modifier.width(16.dp))
            HeaderButton(
                modifier = Modifier,
                buttonType = ButtonType.BACK,
                tint = contentColor,
                onClick = onBackClick,
            )
            Spacer(modifier = Modifier.width(16.dp))
        } else {
            // Fixed gap when no back button is shown, so the name never starts at the edge.
            Spacer(modifier = Modifier.width(40.dp))
        }
        // Filled weight makes the name take all width left after the fixed spacers and buttons, so
        // the trailing button sits at the end edge.
        EntityName(
            modifier = Modifier.weight(1f, true),
            name = name,
            tint = contentColor,
            emphasized = emphasized,
            subtitle = subtitle,
        )
        if (showAddButton || showRemoveButton || showShareButton) {
            // Same 16dp padding around the trailing button as around the back button.
            Spacer(modifier = Modifier.width(16.dp))
            // Branch order sets the priority Add, then Remove, then Share. With both showAddButton
            // and showShareButton true, only Add is drawn.
            when {
                showAddButton -> {
                    HeaderButton(
                        modifier = Modifier,
                        buttonType = ButtonType.ADD,
                        tint = contentColor,
                        onClick = onAddClick,
                    )
                }
                showRemoveButton -> {
                    HeaderButton(
                        modifier = Modifier,
                        buttonType = ButtonType.REMOVE,
                        tint = contentColor,
                        onClick = onRemoveClick,
                    )
                }
                else -> {
                    // Reached only when showShareButton is true, because the surrounding check
                    // needs at least one of the three flags.
                    HeaderButton(
                        modifier = Modifier,
                        buttonType = ButtonType.SHARE,
                        tint = contentColor,
                        onClick = onShareClick,
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
        } else {
            // Fixed gap when no trailing button is shown, so the name never runs to the end edge.
            Spacer(modifier = Modifier.width(56.dp))
        }
    }
}

@Composable
@Preview(widthDp = 320)
public fun EntityHeaderCartolaPreview() {
    EntityHeader(
        backgroundColor = Color(0xFFE3672B),
        name = "Cartola",
        emphasized = true,
        showBackButton = true,
        showShareButton = true,
    )
}

@Composable
@Preview(widthDp = 320)
public fun EntityHeaderFlamengoPreview() {
    EntityHeader(
        backgroundColor = Color(0xFFA80000),
        name = "Flamengo",
        subtitle = "",
        showBackButton = true,
        showAddButton = true,
    )
}

@Composable
@Preview(widthDp = 320)
public fun EntityHeaderSantosPreview() {
    EntityHeader(
        backgroundColor = Color(0xFFEEEEEE),
        name = "Santos",
        subtitle = "",
        showBackButton = true,
        showRemoveButton = true,
    )
}
