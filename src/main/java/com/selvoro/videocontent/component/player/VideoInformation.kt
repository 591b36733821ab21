/*
 * Renders a video's metadata block: an optional creation-date line, a title row with a toggle
 * button when a description exists, and the description while expanded. The expansion flag is held
 * with remember, so it survives recomposition but resets once VideoInformation leaves composition.
 * Each toggle also reports a description click to VideoAnalytics, using an identifier taken from
 * the view model. A separate placeholder composable draws shimmering lines in a similar column
 * layout.
 */
package com.selvoro.videocontent.component.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.VideoContentViewModel
import com.selvoro.videocontent.domain.model.VideoContentDomain
import com.selvoro.videocontent.theme.NativeTheme
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import analytics2.VideoAnalytics

import app.placeholder.TextStyles

@Composable
internal fun VideoInformation(
    viewModel: VideoContentViewModel,
    domain: VideoContentDomain?,
) {
    // Starts expanded, so a non-blank description is visible on first composition until the button
    // is pressed.
    var isExpanded by remember { mutableStateOf(true) }

    // With a null domain every field below is null, giving no date line, an empty title and no
    // toggle or description.
    val description = domain?.description
    val title = domain?.title
    val createdAt = domain?.createdAt

    Column(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only null or empty dates are skipped; a whitespace-only string still renders.
        if (!createdAt.isNullOrEmpty()) {
            Text(
                text = createdAt,
                modifier = Modifier
                    .alpha(0.6f)
                    .padding(top = 16.dp),
                color = NativeTheme.colors.onBackground,
                fontSize = 14.sp,
            )
        }
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all remaining width, which keeps the toggle button at the
            // row's end.
            Text(
                text = title ?: "",
                modifier = Modifier.weight(1f),
                color = NativeTheme.colors.onBackground,
                style = TextStyles.titleStyle(),
            )
            // The toggle is offered under the same non-blank condition that later decides whether
            // the description can be shown.
            if (!description.isNullOrBlank()) {
                // One click both flips the flag and logs analytics; the title sent is empty when
                // the domain has none.
                IconButton(
                    onClick = {
                        isExpanded = !isExpanded

                        // Prefer the current video id; fall back to the current video's URL when it is blank
                        val videoUrl = viewModel.getCurrentVideoId().takeIf { it.isNotBlank() }
                            ?: viewModel.getCurrentVideo()?.url
                        VideoAnalytics.trackDescriptionClick(
                            videoUrl,
                            domain?.title ?: "",
                        )
                    },
                ) {
                    // A down arrow is shown while the description is expanded and an up arrow
                    // while it is collapsed.
                    Image(
                        painter = if (isExpanded) {
                            painterResource(id = DrawableIds.baseline_keyboard_arrow_down_24)
                        } else {
                            painterResource(id = DrawableIds.baseline_keyboard_arrow_up_24)
                        },
                        contentDescription = "Abrir descrição do vídeo",
                    )
                }
            }
        }
        // Both checks are needed: collapsing hides the text, and a blank description never renders
        // even though the flag starts true.
        if (!description.isNullOrBlank() && isExpanded) {
            Text(
                text = description ?: "",
                modifier = Modifier.alpha(0.6f),
                color = NativeTheme.colors.onBackground,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Draws one 200dp line and three full-width lines, all covered by a shimmer; the "data" text only
 * gives each line its height.
 */
@Composable
fun VideoInformationPlaceHolder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "data",
            modifier = Modifier
                .width(200.dp)
                .placeholder(
                    visible = true,
                    highlight = PlaceholderHighlight.shimmer(),
                )
        )
        // Each of the three lines is padded 12dp above the previous one.
        repeat(3) {
            Text(
                text = "data",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .placeholder(
                        visible = true,
                        highlight = PlaceholderHighlight.shimmer(),
                    )
            )
        }
    }
}
