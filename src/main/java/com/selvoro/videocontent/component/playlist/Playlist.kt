/*
 * Builds the Compose pieces of a video playlist: a header row and a clickable item row made of a
 * thumbnail, title, relative date and duration badge. VideoPlaylistItem composes the smaller
 * functions, reading fields from a VideoContentDomain and substituting empty strings for nulls.
 * The isPlaying flag drives three linked changes: the row stops responding to clicks, the
 * thumbnail shows a "watching" label, and the duration badge is hidden. Colors come from
 * NativeTheme, and the play icon's tint comes from the tenant configuration in VideoContentSDK.
 */
package com.selvoro.videocontent.component.playlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.selvoro.videocontent.R
import com.selvoro.videocontent.core.di.VideoContentSDK
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.theme.NativeColor
import com.selvoro.videocontent.theme.NativeTheme
import com.selvoro.videocontent.theme.OpenSansFontFamily
import app.placeholder.TextStyles

/**
 * Renders the relative date under the title in small text at 60% opacity; a null dateText becomes
 * an empty Text that still takes its 2dp top padding.
 */
@Composable
fun Date(dateText: String?) {
    val fontFamily = FontFamily(
        Font(
            R.font.core_codex_opensans_regular
        )
    )
    val style = TextStyle(
        color = NativeTheme.colors.onBackground,
        fontSize = 12.sp,
        fontFamily = fontFamily
    )
    Text(
        text = dateText ?: "",
        modifier = Modifier
            .padding(top = 2.dp)
            .alpha(0.6f),
        style = style
    )
}

/**
 * Opt-in is required because invisibleToUser is an experimental semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Duration(
    durationText: String
) {
    // IntrinsicSize.Min lets the icon's fillMaxHeight(0.8f) resolve against the taller of the 24dp
    // circle and the text line.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(
                    Color.White,
                    shape = CircleShape
                )
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The empty description and invisibleToUser keep screen readers from announcing this
            // decorative icon; the duration text carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_baseline_play_arrow_24),
                contentDescription = "",
                modifier = Modifier.fillMaxHeight(0.8f)
                    .semantics { invisibleToUser() },
                colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor(VideoContentSDK.tenant.hexColor)))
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
 * Children are layered in order: the image first, the gradient over it, and the label on top only
 * while the item is playing. The intrinsic width and height make the Box wrap the image, so the
 * gradient's fillMaxSize covers exactly the image area.
 */
@Composable
fun Thumbnail(url: String, isPlaying: Boolean) {
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .width(IntrinsicSize.Min),
        contentAlignment = Alignment.TopStart
    ) {
        ThumbnailImage(url)
        ThumbnailGradientMask()

        if (isPlaying) {
            Text(
                text = "Assistindo",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyles.watchingTextStyle()
            )
        }
    }
}

/**
 * Fades from transparent at the top to black at 0xB2 alpha (about 70%) at the bottom, darkening
 * the lower part of the thumbnail.
 */
@Composable
fun ThumbnailGradientMask() {
    Box(
        modifier = Modifier.fillMaxSize()
            .clip(MaterialTheme.shapes.small)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color(0xB2000000),
                    )
                )
            )
    )
}

/**
 * Coil loads the image asynchronously and shows the default poster until it arrives; the grey
 * background fills any area the image leaves uncovered.
 */
@Composable
fun ThumbnailImage(url: String) {
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .placeholder(R.drawable.default_poster)
            .build()
    )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.aspectRatio(16f / 9)
            .clip(MaterialTheme.shapes.small)
            .background(NativeColor.LightGrey2)
    )
}

/**
 * Titles longer than three lines are cut with an ellipsis so the fixed-height row keeps its size.
 */
@Composable
fun Title(titleText: String) {
    val style = TextStyle(
        color = NativeTheme.colors.onBackground,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = OpenSansFontFamily,
        letterSpacing = (-0.02f).sp,
    )

    Text(
        text = titleText,
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

/**
 * Static header with a playlist icon and a heading, on the theme background with 16dp vertical
 * padding.
 */
@Composable
fun VideoPlaylistHeader() {
    // Resources
    val icPlaylistPlay = painterResource(R.drawable.ic_baseline_playlist_play_24)
    val nextVideos = "Próximos vídeos"

    Row(
        modifier = Modifier
            .background(NativeTheme.colors.background)
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = icPlaylistPlay,
            contentDescription = "Lista de vídeos"
        )

        Text(
            text = nextVideos,
            color = NativeTheme.colors.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = OpenSansFontFamily,
            letterSpacing = (-0.02).sp,
            lineHeight = 20.sp,

        )
    }
}


/**
 * One fixed-height row. isPlaying marks the video currently shown, and onClick runs only when that
 * flag is false.
 */
@Composable
fun VideoPlaylistItem(
    videoItem: VideoContentDomain,
    isPlaying: Boolean,
    onClick: () -> Unit
) {
    // The 80dp height bounds the thumbnail's aspect ratio and the Column's fillMaxHeight, and the
    // clip also bounds the click ripple.
    val modifier = Modifier
        .height(80.dp)
        .clip(shape = MaterialTheme.shapes.small)
    BoxWithConstraints(
        modifier = modifier.clickable(enabled = !isPlaying, onClick = { onClick() })
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Null thumbnailUrl, title and duration become empty strings here, while timeAgo is
            // passed as-is because Date handles null itself.
            Thumbnail(url = videoItem.thumbnailUrl ?: "", isPlaying = isPlaying)
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Title(titleText = videoItem.title ?: "")
                Date(dateText = videoItem.timeAgo)
            }
        }
        // Drawn over the row so the duration sits on top of the thumbnail
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(8.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // While playing, the Thumbnail label takes the place of the duration badge, so the two
            // never appear together.
            if (!isPlaying) {
                Duration(durationText = videoItem.duration ?: "")
            }
        }
    }
}
