/*
 * Callbacks for hiding and showing the player screen's UI.
 */
package com.selvoro.confront.presentation.fragments.player

interface ChangePlayerScreenUiVisibilityListener {
    fun onHidePlayerScreenUiListener()
    fun onShowPlayerScreenListener()
}
