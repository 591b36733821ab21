/*
 * Draws a news-post card for a PostMulticontent: PostBasic supplies the card's base content, and a
 * column pinned to the bottom end overlays the title and a formatted timestamp in white text. The
 * outer Box clips the card to rounded corners and gives screen readers one description in place of
 * its children's. A click passes the post's url to onPostClick, but only while isInteractive is
 * true. A preview renders a sample post with default arguments.
 */
package com.selvoro.hometeams.presentation.view.posts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.hometeams.domain.entity.PostMulticontent
import com.selvoro.hometeams.presentation.view.structure.PostBasic
import com.selvoro.hometeams.utils.timeStampPost

@Composable
fun ViewPostMulticontent(
    post: PostMulticontent,
    modifier: Modifier = Modifier,
    onPostClick: (String) -> Unit = {},
    isInteractive: Boolean = true
) {
    // Formatted once per composition so the spoken description and the visible timestamp show the
    // same text.
    val timeStampPost = post.timeStamp.timeStampPost()

    // Replaces the children's semantics with a single description of the whole card
    val semanticsPost: SemanticsPropertyReceiver.() -> Unit =
        remember(post, timeStampPost) {
            {
                contentDescription =
                    "Notícia. ${post.tagTitle}. ${post.title}. $timeStampPost.Toque para ler mais."
            }
        }

    // clearAndSetSemantics comes first in the chain, so the whole clipped card, including
    // PostBasic and both Text nodes, is read only as the description above.
    Box(
        modifier = modifier
            .clearAndSetSemantics(semanticsPost)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on all three inputs, so the lambda is rebuilt whenever the flag, callback or post
        // changes. With isInteractive false the card keeps its clickable modifier, but a tap does
        // nothing.
        val onClick = remember(isInteractive, onPostClick, post) {
            {
                if (isInteractive) {
                    onPostClick(post.url)
                }
            }
        }

        PostBasic(
            post = post,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
        ) {
            // align places this column at the bottom end of PostBasic's content slot, with 16dp
            // side insets and 24dp above the bottom edge.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .align(Alignment.BottomEnd),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = post.title,
                    fontSize = 24.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 26.sp
                )

                // The top padding on an empty Spacer leaves an 8dp gap between the title and the
                // timestamp.
                Spacer(modifier = Modifier.padding(top = 8.dp))

                Text(
                    text = timeStampPost,
                    fontSize = 14.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily
                )
            }
        }
    }
}

@Preview
@Composable
private fun PostItemPreview() {
    // timeStamp uses ISO-8601 UTC form.
    val postSample = PostMulticontent(
        url = "www.news.example",
        imageUrl = "https://example.com/image1.jpg",
        title = "Bahia é cirúrgico em jogo fora da zona de conforto para bater o Corinthians e se consolidar no G-4",
        imgDescription = "Descrição da primeira imagem...",
        timeStamp = "2025-09-05T13:10:37.298Z",
        tagTitle = "Análise"
    )

    // Only post is given, so the defaults apply: the card is interactive and its click callback
    // does nothing.
    ViewPostMulticontent(
        post = postSample,
    )
}
