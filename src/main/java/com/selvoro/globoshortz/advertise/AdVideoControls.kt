/*
 * Draws a single sound toggle button for a native custom-format ad and keeps the ad video's mute
 * flag in line with a Boolean held by the view model. The value read from expandedFlow decides
 * both the icon and its content description. It is applied to the video once each time a different
 * ad is passed in. A tap flips the view model value and mutes or unmutes the video directly, with
 * any exception logged instead of thrown.
 */
package com.selvoro.globoshortz.advertise

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.globoshortz.components.GlassIconButton
import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import logging.Logger

@Composable
fun AdVideoControls(
    nativeCustomFormatAd: NativeCustomFormatAd,
    viewModel: GloboZalnozaViewModel,
    modifier: Modifier = Modifier
) {
    // Collecting as state makes the button recompose whenever the view model value changes.
    val isMuted = viewModel.expandedFlow.collectAsState()
    // Apply the current mute state to the ad's video when the ad changes
    LaunchedEffect(nativeCustomFormatAd) {
        // Nothing happens when the ad has no media content or no video controller, since each step
        // is null-checked.
        try { nativeCustomFormatAd.mediaContent?.videoController?.mute(isMuted.readMuted()) } catch (e: Exception) { Logger.error(e, "Erro ao sincronizar estado inicial") }
    }
    Column(
        modifier = modifier.padding(end = 12.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        val soundIcon = if (isMuted.readMuted()) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp
        val description = if (isMuted.readMuted()) "Ativar som" else "Desativar som"
        GlassIconButton(
            icon = soundIcon,
            contentDescription = description,
            // The collected state still holds the value from before the toggle, so the video gets its negation
            onClick = { try { viewModel.toggleExpanded(); nativeCustomFormatAd.mediaContent?.videoController?.mute(!isMuted.readMuted()) } catch (e : Exception) {Logger.error(e, "Erro ao controlar áudio")} },
            modifier = modifier.size(40.dp))
    }
}

private fun State<Boolean>.readMuted(): Boolean = this.value
