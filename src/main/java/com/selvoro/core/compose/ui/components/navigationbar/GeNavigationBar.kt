/*
 * Draws a fixed-height bottom navigation bar with one item per `NavItem` and reports taps back to
 * the caller. The caller owns the selection: it passes `selectedIndex` in, receives `(index,
 * item)` through `onItemSelected`, and must pass the new index back for the highlight to move.
 * `isDark` switches the bar's container and content colours and is passed on to every item. Two
 * previews render the same five destinations in light and dark modes.
 */
package com.selvoro.core.compose.ui.components.navigationbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Green120

/**
 * Stateless: the bar keeps no selection of its own, so if the caller ignores `onItemSelected`, the
 * highlighted item never changes.
 */
@Composable
fun GeNavigationBar(
    items: List<NavItem>,
    onItemSelected: (index: Int, item: NavItem) -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int? = null,
    isDark: Boolean = false
) {
    // Elevation is set to zero and the height is fixed at 64dp. The standard navigation-bar window
    // insets are still applied.
    NavigationBar(
        containerColor = if (isDark) Dark.surfaceNeutralLighter else Color.White,
        contentColor = if (isDark) Dark.contentOnNeutralStrong else Green120,
        tonalElevation = 0.dp,
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
        windowInsets = NavigationBarDefaults.windowInsets,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ){
            // The index passed back is the item's position in `items`, not its `Destination`
            // ordinal, so reordering or filtering the list changes which index each destination
            // reports.
            items.forEachIndexed { index, item ->
                GeNavigationBarItem(
                    navItem = item,
                    onClick = {
                        onItemSelected(index, item)
                    },
                    modifier = Modifier,
                    selected = when (selectedIndex) {
                        // Only the item whose position equals `selectedIndex` is selected. A null
                        // or out-of-range index leaves every item unselected.
                        index -> true
                        else -> false
                    },
                    isDark = isDark
                )
            }
        }
    }
}

@Preview
@Composable
private fun GeNavigationBarPreview() {
    // Five destinations with `MENU` left out. Only `VIDEOS` is flagged new, and the first item is
    // selected.
    val items = listOf(
        NavItem.Default(destination = Destination.HOME, isNew = false),
        NavItem.Default(destination = Destination.MY_TEAM, isNew = false),
        NavItem.Default(destination = Destination.VIDEOS, isNew = true),
        NavItem.Default(destination = Destination.SCHEDULE, isNew = false),
        NavItem.Default(destination = Destination.TABLES, isNew = false),
    )

    GeNavigationBar(
        items = items,
        onItemSelected = { _, _ -> },
        selectedIndex = 0,
    )
}

@Preview
@Composable
private fun GeNavigationBarDarkModePreview() {
    // Uses the same items and selection as the light preview, so the two differ only in the
    // `isDark` colours.
    val items = listOf(
        NavItem.Default(destination = Destination.HOME, isNew = false),
        NavItem.Default(destination = Destination.MY_TEAM, isNew = false),
        NavItem.Default(destination = Destination.VIDEOS, isNew = true),
        NavItem.Default(destination = Destination.SCHEDULE, isNew = false),
        NavItem.Default(destination = Destination.TABLES, isNew = false),
    )

    GeNavigationBar(
        items = items,
        onItemSelected = { _, _ -> },
        selectedIndex = 0,
        isDark = true
    )
}
