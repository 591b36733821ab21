package com.selvoro.hometeams.presentation.view.structure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.selvoro.hometeams.domain.entity.Post
import com.selvoro.hometeams.presentation.view.components.TagSection

/**
 * The card every feed post is drawn on: the post's image fills a rounded 1:1.5 card (the whole
 * screen in fullscreen), its tag sits at the top and the post's own content is laid over it in a
 * Box, so the content can align itself.
 */
@Composable
fun PostBasic(
    post: Post,
    modifier: Modifier = Modifier,
    isFullscreen: Boolean = false,
    content: @Composable BoxScope.() -> Unit = { }
) {
    Box(
        modifier = if (isFullscreen) {
            modifier.fillMaxSize()
        } else {
            modifier
                .fillMaxWidth()
                .aspectRatio(1f / 1.5f)
                .clip(RoundedCornerShape(16.dp))
        },
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = post.imageUrl,
            contentDescription = post.imgDescription,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        if (post.tagTitle.isNotEmpty() && !isFullscreen) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TagSection(post.tagTitle)
            }
        }
        content()
    }
}
