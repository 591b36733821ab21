/*
 * Two kinds of navigation bar entry, a destination or a named team with a badge URL, each
 * flaggable as new.
 */
package com.selvoro.core.compose.ui.components.navigationbar

sealed class NavItem {
    data class Default(
        val destination: Destination,
        val isNew: Boolean = false
    ) : NavItem()

    data class HeartTeam(
        val name: String,
        val badgeUrl: String,
        val isNew: Boolean = false
    ) : NavItem()
}
