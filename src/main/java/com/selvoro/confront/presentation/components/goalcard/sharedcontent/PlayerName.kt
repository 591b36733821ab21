/*
 * Shows a player's name and position in one of two layouts picked by the card type. FACEBOOK gets
 * a left-aligned row with an optional avatar and larger text, and every other type gets a compact
 * centered column. The previews render four types with the same sample data.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.R
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * The body is a single if/else expression. Both Text calls always run, so an empty name or
 * position still emits its Text line.
 */
@Composable
fun PlayerName(
    type: Type,
    name: String = "",
    position: String = "",
    color: Color,
    imageUrl: String? = null
) =
    if (type == Type.FACEBOOK)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The avatar and its 6dp spacer appear only when imageUrl is non-null, so the text
            // then starts flush left. An empty string is still passed to RemoteImage. The
            // semantics modifier hides the image from accessibility, so the name is not read
            // twice.
            if (imageUrl != null) {
                RemoteImage(
                    url = imageUrl,
                    contentDescription = name,
                    modifier = Modifier.size(24.dp).semantics { invisibleToUser() },
                    placeholderRes = R.drawable.placeholder_player,
                    errorRes = R.drawable.placeholder_player,
                )
                Spacer(modifier = Modifier.size(6.dp))
            }
            // weight(1f) gives the text column all the row width left after the avatar, so a long
            // name stays inside the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily
                )
                Text(
                    text = position,
                    color = color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily
                )
            }
        }
    else
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both compact lines use the same fixed size and line height and differ only by
            // weight. The explicit lineHeight keeps the two lines stacked tightly.
            Text(
                text = name,
                color = color,
                fontSize = 7.91.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                lineHeight = 10.18.sp
            )

            Text(
                text = position,
                color = color,
                fontSize = 7.91.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoFamily,
                lineHeight = 10.18.sp
            )
        }

@Preview
@Composable
fun PlayerNameFacebookPreview() {
    // No imageUrl is passed, so this preview shows the FACEBOOK layout without the avatar.
    PlayerName(Type.FACEBOOK, "Benzema", "Atacante", Color.Black)
}

/**
 * GENERAL, SAMPLE and STORIES all take the else branch, so these three previews render
 * identically.
 */
@Preview
@Composable
fun PlayerNameGeneralPreview() {
    PlayerName(Type.GENERAL, "Benzema", "Atacante", Color.Black)
}

@Preview
@Composable
fun PlayerNameSamplePreview() {
    PlayerName(Type.SAMPLE, "Benzema", "Atacante", Color.Black)
}

@Preview
@Composable
fun PlayerNameStoriesPreview() {
    PlayerName(Type.STORIES, "Benzema", "Atacante", Color.Black)
}
