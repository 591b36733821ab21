/*
 * Lists the bottom-bar destinations, each tying a string resource for its label to a drawable
 * resource for its icon.
 */
package com.selvoro.core.compose.ui.components.navigationbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvoro.core.R

/**
 * The icon may be null by default, though every entry below supplies one.
 */
enum class Destination(@param:StringRes val label: Int, @param:DrawableRes val icon: Int? = null) {
    HOME(label = R.string.navigation_home, icon = R.drawable.ic_baseline_home_24_px),
    MY_TEAM(label = R.string.navigation_shield, icon = R.drawable.ic_baseline_shield_24_px),
    VIDEOS(label = R.string.navigation_zalnoza, icon = R.drawable.ic_menu_zalnoza),
    SCHEDULE(label = R.string.navigation_event, icon = R.drawable.ic_menu_schedule),
    TABLES(label = R.string.navigation_table, icon = R.drawable.ic_menu_tables),
    MENU(label = R.string.navigation_menu_alternative, icon = R.drawable.ic_menu_black),
}
