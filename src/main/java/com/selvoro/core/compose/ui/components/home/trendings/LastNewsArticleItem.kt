/*
 * Draws a news card whose background, text colour and availability come from the caller's flags.
 * LastNewsArticleItem works out these values and creates a remembered Boolean, then passes them to
 * BaseCard, whose content lambda calls BaseCardContent. That function stacks the image area, a
 * spacer and the title in a column, and can overlay a live badge. The remembered Boolean is the
 * only shared state: BaseImageContent receives it, and the column reads it to choose its vertical
 * arrangement.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.data.features.newhome.model.Item

/**
 * isRead and isReadState are separate inputs: isRead sets the background and cardAvailable, while
 * isReadState only goes to BaseImageContent.
 */
@Composable
fun LastNewsArticleItem(
    title: String,
    image: Item.Image,
    isReadState: Boolean,
    showDate: Boolean,
    onClick: () -> Unit,
    color: Color? = null,
    isRead: Boolean? = false
) {
    // Only an explicit true picks the dark surface; false and null both use the light one.
    val backgroundColor: Color = when (isRead) {
        true -> Dark.surfaceNeutralMedium
        else -> Light.surfaceNeutralMedium
    }
    // Starts as true, so the first layout is top-aligned; remember keeps any written value across
    // recompositions.
    val state: MutableState<Boolean> = remember { mutableStateOf(true) }
    val textColor = color ?: Green120

    // The card takes the title as its accessibility text, which is why the title Text is marked
    // invisibleToUser.
    BaseCard(
        cardAvailable = isRead,
        cardAccessibility = title,
        onClick = onClick,
        content = {
            BaseCardContent(backgroundColor, state, showDate, image, isReadState, title, textColor)
        }
    )
}

/**
 * The title allows 5 lines when image.url is non-null and 8 when it is null, then ends with an
 * ellipsis.
 */
@Composable
private fun ColumnScope.BaseCardContent(
    backgroundColor: Color,
    state: MutableState<Boolean>,
    showDate: Boolean,
    image: Item.Image,
    isReadState: Boolean,
    title: String,
    textColor: Color
) {
    // A Box lets the badge, emitted after the column, draw on top of it from the TopStart corner.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = backgroundColor
                    ),
                verticalArrangement = when (state.value) {
                    // false centres the image, spacer and title vertically; true packs them from
                    // the top.
                    false -> Arrangement.Center
                    else -> Arrangement.Top
                },
                horizontalAlignment = Alignment.Start,
                content = {
                    BaseImageContent(
                        state = state,
                        image = image,
                        isReadState = isReadState,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(12.dp, 0.dp)
                            .semantics { invisibleToUser() },
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                        letterSpacing = 0.05.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (image.url != null) 5 else 8
                    )
                }
            )
            if (showDate) {
                // Padding only on start and top insets the badge by 8 dp from the card's corner.
                LiveBadge(
                    modifier = Modifier
                        .padding(8.dp, 8.dp, 0.dp, 0.dp)
                        .semantics { invisibleToUser() }
                )
            }
        }
    )
}
