/*
 * Shows a player error state in Jetpack Compose: a dimmed 16:9 thumbnail on black, with a back
 * button, a retry icon, a title and a message on top. The caller owns isLoadingDelay. While it is
 * false the error UI shows, and while it is true a transparent PlayerPlaceHolder replaces that UI.
 * The retry button appears only in non-compact layouts and calls tryAgain. tryAgain sets the flag
 * for two seconds and then calls onRefreshClick, so the placeholder covers the wait before the
 * refresh runs.
 */
package com.selvoro.videocontent.component.player

import android.content.Context
import analytics2.RenderScriptBlurTransformation
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.StringIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isCompact cuts both text sizes by 2 sp and drops the retry button, which leaves back as the only
 * action; color goes unchanged to DefaultButton.
 */
@Composable
fun GenericErrorScreen(
    thumbnailUrl: String,
    isCompact: Boolean,
    onRefreshClick: () -> Unit,
    onBackArrowClick: () -> Unit,
    context: Context,
    coroutineScope: CoroutineScope,
    isLoadingDelay: MutableState<Boolean>,
    color: String
) {
    Box(
        modifier = Modifier.background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // The request is built again on every recomposition. The passed context goes to the
        // transformation, while the loader's context comes from LocalContext.
        val thumbUrlRequest = ImageRequest.Builder(LocalContext.current)
            .data(thumbnailUrl)
            .transformations(RenderScriptBlurTransformation(context))
            .build()

        // The image is drawn in both branches below, so the placeholder also sits over this
        // thumbnail; alpha 0.3 lets the black background darken it.
        Image(
            painter = rememberAsyncImagePainter(thumbUrlRequest),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).alpha(0.3f)
        )
        // isLoadingDelay is a MutableState, so tryAgain's writes recompose this branch with no
        // further wiring.
        if(!isLoadingDelay.value) {
            // The Row and the Column overlap in this Box: the back row sits at the top start,
            // while the full-size Column centres its content over the whole area.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.padding(8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    IconButton(onClick = onBackArrowClick) {
                        Icon(
                            painter = painterResource(id = DrawableIds.ic_baseline_arrow_back_24),
                            contentDescription = stringResource(id = StringIds.native_video_content_back_description),
                            tint = Color.White
                        )
                    }
                }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    SetCircleIcon(DrawableIds.ic_baseline_try_again, StringIds.icon_block_player)
                    Text(
                        text = "Falha no Carregamento",
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 2.dp),
                        color = Color.White,
                        fontSize = if (isCompact) 14.sp else 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(id = StringIds.generic_error_player),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(bottom = 16.dp),
                        color = Color.White,
                        fontSize = if (isCompact) 12.sp else 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    // Compact layouts get no button, so nothing in them can start tryAgain.
                    if(!isCompact) {
                        DefaultButton(
                            text = StringIds.try_again_player,
                            width = 175.dp,
                            height = 40.dp,
                            color = color,
                            click = {
                                tryAgain(coroutineScope, isLoadingDelay, onRefreshClick)

                            }
                        )
                    }
                }
            }
        } else {
            // Shown while tryAgain's two-second wait runs, or whenever the caller sets the flag
            // itself.
            PlayerPlaceHolder(Color.Transparent)
        }
    }
}
/**
 * Launches in the given scope and returns at once; the flag changes and the refresh happen later
 * on that coroutine. The button is gone while the flag is true, which keeps a second click from
 * starting an overlapping wait.
 */
private fun tryAgain(coroutineScope: CoroutineScope, isLoadingDelay: MutableState<Boolean>, onRefreshClick: () -> Unit)
{
    coroutineScope.launch {
        // The flag is set before the delay, so the next recomposition swaps in the placeholder
        // right away.
        isLoadingDelay.value = true
        delay(2000) // 2 segundos de delay
        isLoadingDelay.value = false
        // The refresh runs only after the flag is false again, so if it leaves the error state in
        // place, the error UI returns rather than the placeholder.
        onRefreshClick.invoke()
    }
}
