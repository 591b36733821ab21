package com.selvoro.hometeams.presentation.view.components

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.selvoro.hometeams.extensions.ensurePlayerAttached
import com.selvoro.hometeams.extensions.safeCommit
import com.selvoro.video.player.Player

/**
 * Hosts the given [Player] fragment inside [hostView].
 *
 * The [hostView] [FrameLayout] is detached from any previous parent and reused; the
 * [Player] fragment is only attached to it when it is not already there. When
 * [isFullscreen] is true the player is switched to fullscreen and playback starts.
 */
@Composable
fun GloboVideoPlayer(
    player: Player,
    hostView: FrameLayout,
    playerTag: String,
    isFullscreen: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on context so the wrapper chain is walked again only when the context changes.
    val activity = remember(context) { context.findFragmentActivity() }

    if (activity == null) {
        // Without a FragmentActivity the player cannot be attached; show an empty black box only.
        Box(modifier = modifier.background(Color.Black))
        // Returning here skips both the player attachment and the fullscreen effect below.
        return
    }

    val fragmentManager = activity.supportFragmentManager
    // Keep the tag remembered for this player
    val serviceId = remember(playerTag) { playerTag }

    AndroidView(
        factory = {
            // Detach the container if it's still attached to a previous parent
            (hostView.parent as? ViewGroup)?.removeView(hostView)
            hostView.ensurePlayerAttached {
                fragmentManager.attachPlayer(hostView.id, player, serviceId)
            }
            hostView
        },
        update = {
            // Re-attach the player if needed on each update.
            hostView.ensurePlayerAttached {
                fragmentManager.attachPlayer(hostView.id, player, serviceId)
            }
        },
        modifier = modifier,
    )

    // Apply the fullscreen flag and start playback when entering fullscreen.
    LaunchedEffect(isFullscreen) {
        // Reruns only when the flag changes; leaving fullscreen does not pause playback.
        player.setFullscreen(isFullscreen)
        if (isFullscreen) {
            player.play()
        }
    }
}

/**
 * Replaces the given [containerId] with the [player] fragment.
 *
 * Guards against double-attachment: if the player is already added to this same
 * container, nothing is done; otherwise it is placed there with a replace.
 */
private fun FragmentManager.attachPlayer(
    containerId: Int,
    player: Player,
    playerTag: String,
) {
    // A destroyed manager cannot commit, and hostView needs a real id to serve as the replace
    // container.
    if (isDestroyed || containerId == View.NO_ID) return

    val playerView = player.view
    val currentContainer = (playerView?.parent as? ViewGroup)?.id
    // Skip the transaction when the fragment already sits in this container, since update runs on
    // every recomposition.
    if (player.isAdded && currentContainer == containerId) return

    safeCommit {
        replace(containerId, player, playerTag)
    }
}

/**
 * Climbs the [Context] wrapper chain looking for a [FragmentActivity].
 */
private fun Context.findFragmentActivity(): FragmentActivity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        // Checked before unwrapping because FragmentActivity is itself a ContextWrapper; a
        // non-wrapper base context ends the loop.
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    return null
}
