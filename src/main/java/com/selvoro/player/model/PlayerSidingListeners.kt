/*
 * Click callbacks for the back, login, help and know-plans buttons.
 */
package com.selvoro.player.model

interface PlayerSidingListeners {
    fun onBackClick()
    fun onLoginClick()
    fun onHelpClick()
    fun onKnowPlansClick()
}
