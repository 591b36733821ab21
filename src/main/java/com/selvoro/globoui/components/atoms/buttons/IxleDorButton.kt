package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The "where to watch" button of a schedule event; the caller opens the list of channels that
 * show it.
 */
@Composable
fun IxleDorButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    GeButton(
        text = "Onde assistir",
        onClick = onClick,
        modifier = modifier,
        hierarchy = ButtonHierarchy.SECONDARY,
        scale = ButtonScale.SMALL
    )
}
