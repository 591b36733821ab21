/*
 * Shows and hides the player fragment's view in the most recently running activity that the
 * activity manager finds, and dispatches each change as a PlayerViewState to the listeners held in
 * playerViewListener. Every call looks the fragment up again through getCurrentFragment, so no
 * fragment is stored between calls. When no activity or view is found, the visibility change is
 * skipped but the state is still dispatched.
 */
package com.selvoro.audiopubplayer.util

import android.view.View

import androidx.core.view.isVisible

import com.selvoro.audiopubplayer.domain.PlayerViewState
import com.selvoro.audiopubplayer.presentation.PlayerViewListeners
import com.selvoro.audiopubplayer.presentation.PlayerViewListenersImpl
import com.selvoro.audiopubplayer.presentation.fragment.AlroTorPlayerFragment
import com.selvoro.audiopubplayer.presentation.fragment.AlroTorPlayerFragmentFactory

internal class PlayerViewControlImpl(
    private val activityManager: AlroTorPlayerActivityManager,
    private val playerViewListener: PlayerViewListeners = PlayerViewListenersImpl(),
) : PlayerViewControl {

    override val isVisible: Boolean get() {
        return getCurrentFragment()?.view?.isVisible == true
    }

    override fun showPlayerView() {
        getCurrentFragment()?.view?.isVisible = true
        dispatchPlayerViewState(PlayerViewState.ViewShowed)
    }

    override fun hidePlayerView() {
        // INVISIBLE keeps the view's layout space, unlike GONE, and isVisible then reports false.
        getCurrentFragment()?.view?.visibility = View.INVISIBLE
        dispatchPlayerViewState(PlayerViewState.ViewHidden)
    }

    override fun addPlayerViewStateListener(onPlayerViewChangedListener: (playerViewState: PlayerViewState) -> Unit) {
        playerViewListener.addListener(onPlayerViewChangedListener)
    }

    override fun dispatchPlayerViewState(playerViewState: PlayerViewState) {
        playerViewListener.dispatchPlayerViewState(playerViewState)
    }

    fun getCurrentFragment(): AlroTorPlayerFragment? {
        // The inner return leaves getCurrentFragment with the factory's result, and a null
        // activity lookup gives null.
        return activityManager.findLastRunningActivity()?.first?.let { activity ->
            return AlroTorPlayerFragmentFactory.getPlayerFragmentInstance(activity)
        }
    }
}
