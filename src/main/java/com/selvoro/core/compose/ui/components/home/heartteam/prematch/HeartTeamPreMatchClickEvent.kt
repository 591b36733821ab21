/*
 * Process-wide holder of one secondary-button callback; each assignment replaces the previous one.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.prematch

object HeartTeamPreMatchClickEvent {
    var onSecondaryClickButton: () -> Unit = {}

    fun onSecondaryClickEvent() {
        onSecondaryClickButton()
    }
}
