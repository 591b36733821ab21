/*
 * Draws the overlay for one video: a column of buttons anchored to the bottom-right corner and,
 * when a player is supplied, a full-width seek bar along the bottom edge. The share button first
 * records the item's title, position and id through the view model, then opens a system chooser
 * with a text made of the title and a link built from the slugified title plus the id. The volume
 * icon and its description follow the view model's autoplay LiveData, but the actual toggle is
 * left to the caller through onVolumeButtonClick. The bar reads the player's progressState and
 * sends drag or tap targets back to player.seekTo.
 */
package com.selvoro.videoshortz.components

import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.selvoro.rentenex.ui.rail.RailVideo
import com.selvoro.videoshortz.GeZalnozaViewModel
import com.selvoro.videoshortz.R
import com.selvoro.videoshortz.newvideo.components.GlassButton
import com.selvoro.videoshortz.player.GeZalnozaPlayerImp

import java.text.Normalizer

@Composable
fun VideoControls(
    modifier: Modifier = Modifier,
    video: RailVideo,
    position: Int,
    viewModel: GeZalnozaViewModel,
    onVolumeButtonClick: () -> Unit,
    player: GeZalnozaPlayerImp? = null,
    isLoading: Boolean = true,
    hasVideoToHighlight: Boolean
) {
    val context = LocalContext.current
    // observeAsState(false) makes the button show the volume-on icon until the LiveData emits, and
    // each emission recomposes this function.
    val autoplayState = viewModel.autoplayState.observeAsState(false)

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading indicator acima do botão de compartilhar
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp),
                    color = Color.White,
                    strokeWidth = 3.dp
                )
            }

            GlassButton(
                icon = ImageVector.vectorResource(id = R.drawable.ic_share),
                contentDescription = context.getString(R.string.share),
                onClick = {
                    viewModel.trackPosition(video.title, position.toString(), video.id.toString())

                    val sendIntent: Intent = Intent().apply {
                        // ACTION_SEND with type text/plain lets any app that accepts plain text
                        // appear in the chooser.
                        action = Intent.ACTION_SEND
                        // Example: a title "Ação Rápida!" with id 42 gives the slug "acao-rapida",
                        // so the link ends in "acao-rapida-42.ghtml".
                        putExtra(
                            Intent.EXTRA_TEXT, video.title + " - https://news.example/video/" +
                                    video.title.slugify() + "-" + video.id + ".ghtml"
                        )
                        type = "text/plain"
                    }

                    val shareIntent =
                        Intent.createChooser(sendIntent, context.getString(R.string.share_with))
                    context.startActivity(shareIntent)
                }
            )

            GlassButton(
                icon = ImageVector.vectorResource(
                    id = if (autoplayState.isMuted()) R.drawable.ic_volume_off else R.drawable.ic_volume_on
                ),
                contentDescription = if (autoplayState.isMuted()) context.getString(
                    R.string.volume_off
                ) else context.getString(R.string.volume_on),
                onClick = onVolumeButtonClick
            )
        }

        // With no player the progress bar is not drawn at all; the buttons still render.
        if (player != null) {
            val videoProgressState = player.progressState
            // Reading through the delegated State makes this block recompose whenever the player
            // updates progressState.
            val progress by videoProgressState

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            ) {

                VideoProgressBar(
                    progress = progress,
                    onSeek = { target -> player.seekTo(target) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The observed value itself is the mute flag: true selects the volume-off icon and description,
 * false the volume-on ones.
 */
private fun State<Boolean>.isMuted(): Boolean = value

/**
 * Builds a link-friendly slug by stripping accents, keeping only lowercase ASCII letters, digits
 * and whitespace, joining words with single hyphens and trimming hyphens at both ends; a text made
 * only of symbols or non-Latin letters yields an empty string.
 */
fun String.slugify(): String {
    // Remove acentos
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    // After NFD decomposition an accented letter becomes a base letter plus combining marks, so
    // removing the marks matched here turns "é" into "e".
    val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    val normalized = pattern.replace(nfdNormalizedString, "")

    // Converte para minúsculas, remove símbolos e substitui espaços por hifens
    return normalized
        .lowercase()
        .replace("[^a-z0-9\\s]+".toRegex(), "")
        .replace("\\s+".toRegex(), "-")
        .replace("-+".toRegex(), "-")
        .trim('-')
}
