/*
 * Shows an end-of-video overlay that first counts down ten seconds toward continuing playback and,
 * if the viewer cancels, switches to a row of up to three recommendations with a replay button.
 * AutoNextState reads the video lists and playback position from VideoContentViewModel. It chooses
 * between AutoNextCountDown and AutoNextRecommendation through a remembered isEnded flag, and
 * turns each of their callbacks into a PlayerCommand sent with updateAutoNextAction. The two child
 * composables hold no player logic: they draw the thumbnail, gradient and text, and report clicks,
 * countdown end and impressions upward. Once cancel flips isEnded, the countdown is not shown
 * again while this composable stays in composition.
 */
package com.selvoro.videocontent.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.selvoro.video.player.R
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.core.util.PlayerCommand
import com.selvoro.videocontent.core.util.Volume
import com.selvoro.videocontent.domain.model.VideoContentDomain

import kotlinx.coroutines.delay

/**
 * Maps each callback of the chosen view to a host callback, a cleared event via setEvent(null) and
 * at most one PlayerCommand. getPlaybackPosition() must be a valid index into getVisibleVideos(),
 * since both branches index that list directly and an out-of-range value throws.
 */
@Composable
fun AutoNextState(
    viewModel: VideoContentViewModel,
    onPlayVideo: () -> Unit,
    onPlayRecommendationItem: (String, Int) -> Unit,
    onClickReplay: (List<VideoContentDomain>) -> Unit,
) {
    // Starts false so the countdown shows first; only the cancel callback sets it to true, and
    // nothing here sets it back.
    var isEnded by remember { mutableStateOf(false) }
    // Nothing is drawn in either state when there are no unplayed videos.
    if (viewModel.getUnplayedVideos().isEmpty()) return

    if (isEnded) {
        AutoNextRecommendation(
            viewModel.getUnplayedVideos(),
            viewModel.getVisibleVideos()[viewModel.getPlaybackPosition()], {
                // Fires from the recommendation view's impression effect with the up to three
                // items actually shown, not the whole unplayed list.
                viewModel.updateAutoNextAction(PlayerCommand.PlayPlaylist(it, viewModel.getVideoTitle()))
            }, { index, item ->
                onPlayRecommendationItem(
                    item.id.orEmpty(),
                    index
                )
                // Runs after the host callback and before the seek command, the same order as the
                // play paths of the countdown below.
                viewModel.setEvent(null)
                // position is the item's index within the first three unplayed videos shown, 0
                // to 2, not a position in visibleVideos.
                viewModel.updateAutoNextAction(
                    PlayerCommand.SeekMedia(
                        position = index,
                        volume = Volume.UNMUTED,
                        mediaId = viewModel.getVideoTitle()
                    )
                )
            },
            { videoList ->
                onClickReplay(videoList)
                // Replay passes the displayed items up and clears the event but sends no
                // PlayerCommand, unlike the other exits from this overlay.
                viewModel.setEvent(null)
            }
        )
    } else {
        // The three lambdas below are, in order, play tapped, cancel tapped and countdown
        // finished, matching the parameters onClickPlay, onClickCancel and onCountDownFinish.
        AutoNextCountDown(
            viewModel.getUnplayedVideos(),
            viewModel.getVisibleVideos()[viewModel.getPlaybackPosition()],
            {
                // A play tap runs the host callback, clears the event, then sends PlayWithVolume
                // unmuted for the current viewport.
                onPlayVideo()
                viewModel.setEvent(null)
                viewModel.updateAutoNextAction(
                    PlayerCommand.PlayWithVolume(
                        viewPort = viewModel.getViewPort(),
                        volume = Volume.UNMUTED,
                        mediaId = viewModel.getVideoTitle()
                    )
                )
            },
            {
                // Cancel does not clear the event or call onPlayVideo; it switches this overlay to
                // recommendations and sends LoadMedia, which carries no volume.
                isEnded = true
                viewModel.updateAutoNextAction(
                    PlayerCommand.LoadMedia(
                        viewModel.getViewPort(),
                        viewModel.getVideoTitle()
                    )
                )
            },
            {
                // Reached when the counter hits zero with no tap; same steps as the play tap
                // except the command is LoadWithVolume rather than PlayWithVolume.
                onPlayVideo()
                viewModel.setEvent(null)
                viewModel.updateAutoNextAction(
                    PlayerCommand.LoadWithVolume(
                        viewPort = viewModel.getViewPort(),
                        volume = Volume.UNMUTED,
                        mediaId = viewModel.getVideoTitle()
                    )
                )
            }
        )
    }
}

/**
 * Draws the countdown screen over the thumbnail of item and calls onCountDownFinish once the
 * counter reaches 0 with no tap.
 */
@Composable
fun AutoNextCountDown(
    list: List<VideoContentDomain>,
    item: VideoContentDomain,
    onClickPlay: () -> Unit,
    onClickCancel: () -> Unit,
    onCountDownFinish: () -> Unit
) {
    // Seconds left, counting 10 down to 0; remembered, so it restarts at 10 only when this
    // composable leaves composition and enters it again.
    var countdownValueDecrescent by remember { mutableStateOf(10) }
    // Progress ring value, growing from 0f toward 1f through the second effect.
    var countdownValueCrescent by remember { mutableStateOf(0f) }
    val context = LocalContext.current

    // Keyed on the counter, so each decrement restarts this effect and it acts as a one-second
    // tick. Example: the run for 10 waits 1 s and sets 9, and so on until the run for 1 sets 0
    // after about 10 s; the run for 0 calls onCountDownFinish.
    LaunchedEffect(key1 = countdownValueDecrescent) {
        if (countdownValueDecrescent > 0) {
            delay(1000L)
            countdownValueDecrescent = countdownValueDecrescent.minus(1)
        } else {
            // Runs once when the key reaches 0; nothing here changes the key after that, so the
            // effect does not run again.
            onCountDownFinish()
        }
    }

    // Each countdown second advances the progress ring by 0.1 in ten steps.
    LaunchedEffect(key1 = countdownValueDecrescent) {
        // Each step is applied before its 100 ms delay, so all ten land by about 900 ms, ahead of
        // the decrement at 1000 ms that restarts this effect. Ten runs, for keys 10 down to 1,
        // bring the ring to about 1f, and this check keeps later runs from adding past full.
        if (countdownValueCrescent < 1f) {
            repeat(10) {
                countdownValueCrescent += 0.01f
                delay(100L)
            }
        }
    }

    // Children draw in order: black backdrop, thumbnail, gradient, then text and controls on top.
    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // No contentScale is set, so Compose's default Fit applies and any area the image leaves
        // uncovered shows the black background.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(item.thumbnailUrl)
                    .build()
            ),
            modifier = Modifier
                .fillMaxSize(),
            contentDescription = null,
        )
        OverlayGradient(style = OverlayGradientStyle.FULL_IMAGE)
        Column(
            modifier = Modifier.padding(
                start = 45.dp,
                top = 22.dp,
                end = 45.dp,
                bottom = 22.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Próximo vídeo em ",
                    fontSize = 14.sp,
                    color = Color.White
                )
                // Read on each recomposition, so the label steps 10s, 9s and so on down to 0s.
                Text(
                    text = "${countdownValueDecrescent}s",
                    fontSize = 14.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(7.dp))
            // Title of the item passed in, empty when null, at most two lines with an ellipsis.
            Text(
                text = item.title.orEmpty(),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(10.dp))

            // Used with indication = null so taps show no ripple; the cancel button and every
            // click area below do the same.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        onClickPlay()
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // Determinate ring driven by countdownValueCrescent, drawn under the play icon;
                // the surrounding box wraps both, so that area is the play tap target.
                CircularProgressIndicator(
                    progress = countdownValueCrescent,
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.Center),
                    color = Color.White
                )
                Icon(
                    painter = painterResource(id = R.drawable.icon_play),
                    contentDescription = null,
                    modifier = Modifier
                        .height(40.dp)
                        .width(35.dp)
                        .align(Alignment.Center),
                    tint = Color.White
                )
            }
            // Fixed 48 by 97 dp tap area for cancel, larger than the text inside it.
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .width(97.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClickCancel() }),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Cancelar", fontSize = 12.sp, color = Color.White
                )
            }
        }
    }
}

/**
 * Shows the current item's thumbnail as a backdrop with up to three recommended videos and a
 * replay button; reports an impression for the items shown and passes each click with the item's
 * index.
 */
@Composable
fun AutoNextRecommendation(
    list: List<VideoContentDomain>,
    currentItem: VideoContentDomain,
    onImpression: (List<VideoContentDomain>) -> Unit,
    onClickRecommendationItem: (Int, VideoContentDomain) -> Unit,
    onClickReplay: (List<VideoContentDomain>) -> Unit
) {
    val context = LocalContext.current
    // At most three items, fewer if the list is shorter, and an empty list gives an empty row.
    // Example: five unplayed videos show those at indices 0, 1 and 2.
    val subList = list.take(3)
    Box(contentAlignment = Alignment.Center) {
        // This call runs in an effect keyed on subList, so it fires once per display of these
        // items, not on every recomposition of this Box.
        LaunchedEffect(subList) {
            onImpression(subList)
        }
        // FillBounds stretches the thumbnail to the box without keeping its aspect ratio, unlike
        // the Fit default on the countdown screen.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(currentItem.thumbnailUrl)
                    .build()
            ),
            modifier = Modifier
                .fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
        OverlayGradient(style = OverlayGradientStyle.FULL_IMAGE)
        Column(
            modifier = Modifier
                .padding(horizontal = 22.dp, vertical = 22.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Assista também",
                fontSize = 12.sp,
                color = Color.White
            )
            Spacer(modifier = Modifier.height(10.dp))
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // index is the position within subList, 0 to 2, and is the value passed to
                // onClickRecommendationItem.
                itemsIndexed(subList) { index, item ->
                    Column(
                        modifier = Modifier
                            .width(108.dp)
                            .height(128.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The whole 108 by 128 dp column is the tap area, covering both
                                // thumbnail and title.
                                onClickRecommendationItem(
                                    index,
                                    item
                                )
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Card(
                            shape = RoundedCornerShape(5.dp),
                            content = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(height = 68.dp)
                                ) {
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            ImageRequest.Builder(context)
                                                .data(item.thumbnailUrl)
                                                .build()
                                        ),
                                        modifier = Modifier
                                            .fillMaxSize(),
                                        contentDescription = null,
                                        contentScale = ContentScale.FillBounds,
                                    )
                                    // Drawn after the image and before the duration and icon, so
                                    // it sits between them.
                                    OverlayGradient()
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(5.dp)
                                    ) {
                                        // Empty text when duration is null; pinned bottom-left
                                        // inside the 5 dp padding, while the play icon is centred
                                        // in the same box.
                                        Text(
                                            text = item.duration.orEmpty(),
                                            modifier = Modifier.align(Alignment.BottomStart),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            color = Color.White
                                        )
                                        Icon(
                                            painter = painterResource(id = R.drawable.icon_play),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .height(30.dp)
                                                .width(25.dp)
                                                .align(Alignment.Center),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        )
                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = item.title.orEmpty(),
                            fontSize = 12.sp,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            color = Color.White
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Replay hands back subList, the same up to three items shown, not the full list
            // passed in.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(70.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClickReplay(subList) }),
                contentAlignment = Alignment.Center
            ) {
                Row {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_replay_circle),
                        tint = Color.White,
                        contentDescription = null,
                        modifier = Modifier
                            .height(20.dp)
                            .width(20.dp)
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = "Reveja", fontSize = 14.sp, color = Color.White
                    )
                }
            }
        }
    }
}
