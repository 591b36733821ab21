/*
 * Draws a fixed-height coloured header bar with an optional leading back button, the entity's name
 * filling the middle, and at most one trailing action button. One content colour is derived from
 * the background's luminance and passed to EntityName and every HeaderButton, so text and icons
 * always share it. The previews pair the three trailing-button variants with light and dark
 * backgrounds.
 */
package com.selvoro.compose.ui.components.entityheader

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
 * The show flags only decide what gets laid out; a callback is wired to a button only when that
 * button is drawn, and the default no-op callbacks leave a shown button doing nothing.
 */
@Composable
fun EntityHeader(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    name: String,
    shieldUrl: String? = null,
    isCartola: Boolean = false,
    showBackButton: Boolean = false,
    showAddButton: Boolean = false,
    showRemoveButton: Boolean = false,
    showShareButton: Boolean = false,
    onBackButtonClick: () -> Unit = {},
    onAddButtonClick: () -> Unit = {},
    onRemoveButtonClick: () -> Unit = {},
    onShareButtonClick: () -> Unit = {}
) {

    // Dark content on light backgrounds, light content on dark ones
    val contentColor = if (backgroundColor.luminance() > 0.5) Color.Black else Color.White

    Row(
        modifier = modifier
            .background(color = backgroundColor)
            .height(56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a back button, a single 40dp spacer takes the place of the button and its two
        // 16dp margins as the leading inset.
        when (showBackButton) {
            true -> {
                Spacer(modifier = Modifier.width(16.dp))
                HeaderButton(
                    modifier = Modifier,
                    type = ButtonType.BACK,
                    color = contentColor,
                    onClick = onBackButtonClick
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            else -> Spacer(modifier = Modifier.width(40.dp))
        }

        // Weight with fill set to true gives the name all width left over after the fixed leading
        // and trailing pieces, so those pieces keep their size however long the name is.
        EntityName(
            modifier = Modifier.weight(1f, true),
            name = name,
            contentColor = contentColor,
            isCartola = isCartola,
            shieldUrl = shieldUrl
        )

        // If no trailing action is requested, a 56dp spacer holds the right edge instead of a
        // button and margins.
        when {
            (showAddButton || showRemoveButton || showShareButton) -> {
                Spacer(modifier = Modifier.width(16.dp))

                // Only one trailing button is drawn, with add winning over remove and share shown
                // only when neither is set; for example, add and share both true draws just the
                // add button.
                when {
                    showAddButton -> {
                        HeaderButton(
                            modifier = Modifier,
                            type = ButtonType.ADD,
                            color = contentColor,
                            onClick = onAddButtonClick
                        )
                    }
                    showRemoveButton -> {
                        HeaderButton(
                            modifier = Modifier,
                            type = ButtonType.REMOVE,
                            color = contentColor,
                            onClick = onRemoveButtonClick
                        )
                    }
                    else -> {
                        HeaderButton(
                            modifier = Modifier,
                            type = ButtonType.SHARE,
                            color = contentColor,
                            onClick = onShareButtonClick
                        )
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))
            }
            else -> Spacer(modifier = Modifier.width(56.dp))
        }

    }
}

@Preview
@Composable
fun EntityHeaderFlamengoPreview() {
    // This dark red background has a luminance of about 0.08, below 0.5, so the name and icons are
    // drawn white.
    EntityHeader(
        backgroundColor = Color(0xFFA80000),
        name = "Flamengo",
        shieldUrl = "",
        showBackButton = true,
        showAddButton = true,
    )
}

@Preview
@Composable
fun EntityHeaderSantosPreview() {
    // This light grey background is above 0.5 luminance, so the name and icons are drawn black.
    EntityHeader(
        backgroundColor = Color(0xFFEEEEEE),
        name = "Santos",
        shieldUrl = "",
        showBackButton = true,
        showRemoveButton = true,
    )
}

@Preview
@Composable
fun EntityHeaderCartolaPreview() {
    // isCartola is passed through to EntityName; shieldUrl is omitted here, so it stays null.
    EntityHeader(
        backgroundColor = Color(0xFFE3672B),
        name = "Cartola",
        isCartola = true,
        showBackButton = true,
        showShareButton = true,
    )
}
