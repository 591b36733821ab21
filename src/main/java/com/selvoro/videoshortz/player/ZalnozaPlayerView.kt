/*
 * Hosts the player's fragment inside Compose by inflating an XML layout with AndroidView and
 * replacing the layout's player container with the fragment from the player. Three paths try the
 * attach: a DisposableEffect keyed on id, a post after inflation, and the AndroidView update
 * callback. All three share isPlayerMounted, and the post and update paths read it so they don't
 * commit again once a path has succeeded. The video sits in a centered 9:16 box on black.
 */
package com.selvoro.videoshortz.player

import android.view.View
import android.widget.FrameLayout
import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import com.selvoro.rentenex.ui.consumption.player.ConsumptionPlayer
import com.selvoro.videoshortz.PlayerLayoutConstants
import timber.log.Timber

@Composable
fun ZalnozaPlayerView(
    fragmentManager: FragmentManager,
    player: ConsumptionPlayer,
    modifier: Modifier,
    layoutId: Int,
    id: String,
) {
    val containerId = PlayerLayoutConstants.PLAYER_CONTAINER_ID
    // Remembered across recompositions, and never reset here, even when id changes.
    val isPlayerMounted = remember { mutableStateOf(false) }

    // Montar/Desmontar o player quando o ID for atualizado
    DisposableEffect(id) {
        // Runs on first composition and again on each id change, after the previous effect's
        // onDispose.
        println("Montando player para ID: $id")
        player.getFragment()?.let { fragment ->
            if (!fragment.isAdded) {
                try {
                    // commitNow runs the replace synchronously, so the flag is set only after the
                    // fragment really attached; a failure is caught and leaves the flag false so
                    // the later paths can retry.
                    fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .commitNowAllowingStateLoss()
                    isPlayerMounted.value = true
                    println("Fragmento anexado para ID: $id")
                } catch (e: Exception) {
                    println("Erro ao anexar fragmento: ${e.message}")
                }
            } else {
                // An already added fragment counts as mounted, so the later paths won't replace
                // it.
                isPlayerMounted.value = true
                println("Fragmento já anexado para ID: $id")
            }
        }
        // Only logs; the fragment stays attached after disposal.
        onDispose {
            println("Desmontando player para ID: $id")
        }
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
                factory = { context ->
                    val view = LayoutInflater.from(context).inflate(layoutId, null)
                    if (view.findViewById<FrameLayout?>(containerId) == null) {
                        throw IllegalArgumentException("Layout não contém um FrameLayout com id player_container")
                    }
                    view.post {
                        attachFragmentIfVisible(view, isPlayerMounted, player, fragmentManager, containerId)
                    }
                    view
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    if (!isPlayerMounted.value && view.isAttachedToWindow) {
                        player.getFragment()?.let { fragment ->
                            if (!fragment.isAdded) {
                                try {
                                    fragmentManager.beginTransaction()
                                        .replace(containerId, fragment)
                                        .commitNowAllowingStateLoss()
                                    isPlayerMounted.value = true
                                } catch (e: Exception) {
                                    Timber.tag("ZalnozaPlayerView").e("Erro ao anexar fragmento: ${e.message}")
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}

private fun attachFragmentIfVisible(
    view: View,
    isPlayerMounted: androidx.compose.runtime.MutableState<Boolean>,
    player: ConsumptionPlayer,
    fragmentManager: FragmentManager,
    containerId: Int
) {
    // Does nothing if the view left the window before the posted action ran, or if another path
    // already mounted.
    if (view.isAttachedToWindow && !isPlayerMounted.value) {
        val fragment = player.getFragment()
        if (fragment != null && !fragment.isAdded) {
            try {
                fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .commitNowAllowingStateLoss()
                isPlayerMounted.value = true
            } catch (e: Exception) {
                Timber.tag("ZalnozaPlayerView").e("Erro ao anexar fragmento: ${e.message}")
            }
        } else {
            // Also reached when the fragment is null, so a missing fragment sets the flag and
            // stops further retries.
            isPlayerMounted.value = true
        }
    }
}
