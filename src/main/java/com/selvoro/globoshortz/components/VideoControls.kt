/*
 * Draws the overlay controls for one short video and shares that video. A volume button takes its
 * icon from the view model's expandedFlow. A share button calls shareVideo. A spinner shows while
 * showLoading is true. A bottom progress bar appears only when a player impl is passed in.
 * shareVideo logs a Share event first, then builds the text to send from the video's title and an
 * optional link, and opens the system chooser.
 */
package com.selvoro.globoshortz.components

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import analytics.ViewEvent
import app.zalnoza.model.ZalnozaVideo
import app.slug.SlugUtils
import com.selvoro.globoshortz.player.ZalnozaPlayerImpl
import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel
import com.selvoro.videoshortz.components.VideoProgressBar

@Composable
fun VideoControls(
    modifier: Modifier = Modifier,
    video: ZalnozaVideo,
    position: Int,
    viewModel: GloboZalnozaViewModel,
    onVolumeButtonClick: () -> Unit,
    impl: ZalnozaPlayerImpl? = null,
    showLoading: Boolean = true
) {
    val context = LocalContext.current
    // Collecting the flow as state makes the controls recompose when expandedFlow emits, which
    // keeps the volume icon in step with the view model.
    val expanded = viewModel.expandedFlow.collectAsState()

    Box(modifier = modifier.fillMaxSize()) {

        // Column com botões + loading centralizado acima
        Column(
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {

            // showLoading defaults to true, so the spinner sits above the buttons unless the
            // caller passes false.
            if (showLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = androidx.compose.ui.graphics.Color.White,
                    strokeWidth = 3.dp
                )
            }
            GlassIconButton(Icons.Filled.Share, "Compartilhar", onClick = { shareVideo(viewModel, video, position, context) })

            // A true value shows VolumeOff with "Ativar volume". The click only calls
            // onVolumeButtonClick, so changing the state is up to the caller.
            val isMuted = expanded.value
            GlassIconButton(
                icon = if (isMuted) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp,
                contentDescription = if (isMuted) "Ativar volume" else "Desativar volume",
                onClick = { onVolumeButtonClick() }
            )
        }

        // Barra de progresso no fundo, apenas quando há um player
        if (impl != null) {
            // The progress is read from impl.progressState during composition, so the bar redraws
            // when that state changes.
            val progressState = impl.progressState
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            ) {
                // A seek on the bar passes its progress value straight to impl.seekTo.
                VideoProgressBar(
                    progress = progressState.floatValue,
                    onSeek = { progress -> impl.seekTo(progress) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The Share event is tracked before the intent is built, so it is logged even if no app is chosen
 * to share with.
 */
private fun shareVideo(viewModel: GloboZalnozaViewModel, video: ZalnozaVideo, position: Int, context: Context) {
    // 1. Registrar o evento de compartilhamento
    viewModel.trackEvent(
        ViewEvent.Share(
            id = video.id,
            title = video.title,
            position = position
        )
    )

    // 2. Montar URL para compartilhamento
    val host = viewModel.settings.shareBaseUrl

    // A null or blank shareBaseUrl gives no link. The host is joined to the slug with no
    // separator, so it must end with its own; for example, slug "abc" and id "42" append
    // "abc-42.ghtml".
    val url = if (!host.isNullOrBlank()) {
        val slugTitle = with(SlugUtils) { video.title.slugify() }
        "$host$slugTitle-${video.id}.ghtml"
    } else null

    // 3. Criar o Intent de compartilhamento
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        // Without a link only the title is sent; otherwise the text is title, " - ", then the
        // link.
        putExtra(
            Intent.EXTRA_TEXT,
            if (url == null) video.title else "${video.title} - $url"
        )
        type = "text/plain"
    }

    // 4. Abrir o seletor de compartilhamento do sistema
    context.startActivity(Intent.createChooser(shareIntent, "Compartilhar via"))
}
