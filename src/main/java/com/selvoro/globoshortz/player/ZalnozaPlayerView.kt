/*
 * Hosts a player fragment inside Compose by giving an AndroidView a FrameLayout with a generated
 * id and replacing that container's contents with the fragment in an immediate transaction. The
 * attach is first tried in a DisposableEffect keyed on instanceKey. If it has not succeeded, the
 * AndroidView update callback tries again once the container is attached to the window. The
 * `attached` flag records success so neither path repeats the transaction. The content sits in a
 * black box with a centred 9:16 portrait frame.
 */
package com.selvoro.globoshortz.player

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import timber.log.Timber

@Composable
fun ZalnozaPlayerView(
    fragmentManager: FragmentManager,
    player: FragmentProvider,
    modifier: Modifier,
    instanceKey: String,
) {
    val attached = remember { mutableStateOf(false) }
    // The id is generated once and remembered, so the FrameLayout and every transaction use the
    // same id across recompositions.
    val containerId = remember { mutableIntStateOf(View.generateViewId()) }.intValue


    // A new instanceKey reruns the attach; onDispose is empty, so this effect never removes the
    // fragment.
    DisposableEffect(instanceKey) {
        player.fragment?.let { frag ->
            if (!frag.isAdded) {
                // If no view with containerId exists yet, the commit can throw; the error is only
                // logged, leaving `attached` false so the update callback retries.
                try {
                    fragmentManager.beginTransaction()
                        .replace(containerId, frag)
                        .commitNowAllowingStateLoss()
                    attached.value = true
                } catch (e: Exception) {
                    Timber.tag("ZalnozaPlayerView").e("attach error: ${e.message}")
                }
            } else attached.value = true
        }
        onDispose { }
    }

    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .aspectRatio(9f / 16f)
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    FrameLayout(ctx).apply {
                        id = containerId
                    }
                },
                update = { container ->
                    // Attaches the fragment once the container is in the window, if the effect could not
                    if (!attached.value && container.isAttachedToWindow) {
                        // The takeIf skips fragments that are already added, so a second replace
                        // is never issued for them.
                        player.fragment?.takeIf { !it.isAdded }?.let { frag ->
                            try {
                                fragmentManager.beginTransaction()
                                    .replace(containerId, frag)
                                    .commitNowAllowingStateLoss()
                                attached.value = true
                            } catch (e: Exception) {
                                Timber.tag("ZalnozaPlayerView").e("attach error: ${e.message}")
                            }
                        }
                    }
                }
            )
        }
    }
}
