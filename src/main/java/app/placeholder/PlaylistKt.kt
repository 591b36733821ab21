/*
 * Renders an upcoming-videos list: a header row and item rows that pair a 16:9 thumbnail under a
 * dark gradient with a title, a published-period caption and a duration badge laid over the
 * thumbnail. VideoPlaylistItem composes the other pieces and branches on isWatching. When
 * isWatching is true, taps are ignored, the thumbnail shows the "Assistindo" label and the
 * duration badge is left out. Null fields from the video model become empty strings before
 * display. The badge icon's tint comes from a hex string on VideoContentKoin.tenant, parsed on
 * each composition.
 */
package app.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fonts.FontResources

import coil.compose.rememberAsyncImagePainter

import com.selvoro.video.player.R
import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.theme.NativeColor
import com.selvoro.videocontent.theme.NativeTheme
import com.selvoro.videocontent.theme.OpenSansFontFamily

import coil.request.ImageRequest

import videocontent.koin.VideoContentKoin

/**
 * A null period shows as empty text rather than removing the caption, and the 0.6 alpha dims it
 * beneath the title.
 */
@Composable
fun TimeAgoText(publishedPeriod: String?) {
    Text(
        text = publishedPeriod.orEmpty(),
        modifier = Modifier
            .padding(top = 2.dp)
            .alpha(0.6f),
        style = TextStyle(
            color = NativeTheme.colors.onBackground,
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(
                    resId = FontResources.dateFont
                )
            )
        )
    )
}

/**
 * Shows a white 24dp circle holding a play icon in the tenant colour, followed by the duration
 * text. android.graphics.Color.parseColor throws IllegalArgumentException for a string it cannot
 * read, so a malformed tenant hexColor fails this composition.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DurationBadge(
    durationText: String,
) {
    // IntrinsicSize.Min makes the row only as tall as its tallest child needs, so the circle and
    // the text share one height and centre against each other.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .background(Color.White, CircleShape)
                .size(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // fillMaxHeight(0.8f) is measured against the 24dp circle, giving an icon about 19.2dp
            // tall. The semantics call hides it from accessibility services, consistent with its
            // empty description.
            Image(
                painter = painterResource(id = DrawableIds.ic_baseline_play_arrow_24),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight(0.8f)
                    .semantics { invisibleToUser() },
                colorFilter = ColorFilter.tint(
                    Color(
                        android.graphics.Color.parseColor(
                            VideoContentKoin.tenant.hexColor
                        )
                    )
                )
            )

        }

        Text(
            text = durationText,
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyles.durationTextStyle()
        )
    }
}

/**
 * Sizing the box to its content's intrinsic size keeps the gradient's fillMaxSize limited to the
 * image instead of the space the parent offers.
 */
@Composable
fun VideoThumbnail(url: String, isWatching: Boolean) {
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .width(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {

        // Children of the Box draw in order, so the image comes first, the gradient lies over it
        // and the label sits on top of both.
        ThumbnailImage(url)

        ThumbnailGradientMask()

        if (isWatching) {
            Text(
                text = "Assistindo",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyles.watchingTextStyle(),
            )
        }
    }
}

@Composable
fun ThumbnailGradientMask() {
    // Fades from transparent at the top to translucent black at the bottom, and uses the image's
    // clip shape so the corners line up.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(MaterialTheme.shapes.small)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color(0xB2000000)
                    )
                )
            )
    )
}

@Composable
fun ThumbnailImage(url: String) {
    // The default_poster drawable stands in while the image at url loads.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .placeholder(R.drawable.default_poster)
            .build()
    )

    // The 16:9 aspect ratio ties the thumbnail's width to its height. The light grey background
    // shows wherever the painter leaves the area uncovered.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .aspectRatio(16f / 9f)
            .clip(MaterialTheme.shapes.small)
            .background(NativeColor.LightGrey2),
    )
}

/**
 * Long titles stop at three lines and end with an ellipsis.
 */
@Composable
fun TitleText(titleText: String) {
    Text(
        text = titleText,
        style = TextStyle(
            color = NativeTheme.colors.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = OpenSansFontFamily,
            letterSpacing = (-0.02f).sp,
        ),
        maxLines = 3,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun VideoPlaylistHeader() {
    Row(
        modifier = Modifier
            .background(NativeTheme.colors.background)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This icon carries a content description, unlike the badge icon, so accessibility
        // services announce it.
        Image(
            painter = painterResource(id = DrawableIds.ic_baseline_playlist_play_24),
            contentDescription = "Lista de vídeos"
        )

        Text(
            text = "Próximos vídeos",
            color = NativeTheme.colors.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = OpenSansFontFamily,
            letterSpacing = (-0.02).sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * One row of the list. onClick fires only for items that are not currently being watched.
 */
@Composable
fun VideoPlaylistItem(
    videoItem: VideoContentDomain,
    isWatching: Boolean,
    onClick: () -> Unit
) {
    // A null indication drops the press ripple. enabled = !isWatching makes the playing item
    // ignore taps, and the remembered interaction source survives recomposition.
    BoxWithConstraints(
        modifier = Modifier
            .height(80.dp)
            .clip(MaterialTheme.shapes.small)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !isWatching,
                onClick = { onClick() }
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null thumbnail URL is passed on as an empty string, leaving the placeholder and
            // grey background in view.
            VideoThumbnail(url = videoItem.thumbnailUrl.orEmpty(), isWatching)

            // fillMaxHeight together with SpaceBetween pins the title to the top and the time
            // caption to the bottom of the 80dp row.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                TitleText(titleText = videoItem.title.orEmpty())

                TimeAgoText(videoItem.timeAgo)
            }
        }

        // Laid over the thumbnail so the badge sits at its bottom-left corner
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(8.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // While the video is being watched, the "Assistindo" label stands in for the duration
            // badge, so the badge is shown only when isWatching is false.
            if (!isWatching) {
                DurationBadge(durationText = videoItem.duration.orEmpty())
            }
        }
    }
}
