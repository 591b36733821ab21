/*
 * Draws a full-width header row with a crest image on each side of a centred caption, which shows
 * a fixed label above the given title. The row is at least 64dp tall and centres its children
 * vertically. Both crests load from URLs through RemoteImage, with the same shield drawable as
 * placeholder and error image. Only the left crest is hidden from accessibility services.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray100

/**
 * Every parameter defaults to empty, so a bare Header() renders only the fixed label and two image
 * slots.
 */
@Composable
fun Header(
    title: String = "",
    leftImageUrl: String = "",
    rightImageUrl: String = "",
    modifier: Modifier = Modifier

) {
    // The fixed widths add up to 16 + 64 + 64 + 16 = 160dp, and the weighted caption column takes
    // whatever is left, for example 200dp on a 360dp-wide row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 64.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))

        // The box and the image inside it are both marked invisibleToUser, and contentDescription
        // is null, so screen readers skip the left crest.
        Box(
            modifier = Modifier
                .size(64.dp)
                .semantics { invisibleToUser() },
            contentAlignment = Alignment.Center
        ) {
            RemoteImage(
                url = leftImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .semantics { invisibleToUser() },
                placeholderRes = R.drawable.ic_shield,
                errorRes = R.drawable.ic_shield
            )
        }

        // weight(1f) makes this the only flexible child, and its 64dp minimum height matches the
        // row so short captions stay vertically centred.
        Column(
            modifier = Modifier
                .sizeIn(minHeight = 64.dp)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "Números em",
                color = Gray100,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoFamily,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(4.dp))

            // softWrap with TextAlign.Center lets a long title break onto several centred 16sp
            // lines instead of pushing the right crest aside.
            Text(
                text = title,
                color = Gray100,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                softWrap = true
            )

        }

        Box(
            modifier = Modifier
                .size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // Unlike the left crest, this image stays visible to accessibility services and passes
            // its URL as contentDescription.
            RemoteImage(
                url = rightImageUrl,
                contentDescription = rightImageUrl,
                modifier = Modifier
                    .size(48.dp),
                placeholderRes = R.drawable.ic_shield,
                errorRes = R.drawable.ic_shield
            )
        }

        // Mirrors the leading spacer, so with both boxes at 64dp the caption sits between equal
        // margins.
        Spacer(modifier = Modifier.width(16.dp))

    }
}

@Preview(showBackground = true)
@Composable
fun HeaderPreview() {
    // With empty URLs, what the crests show is left to RemoteImage and its shield placeholder and
    // error drawables.
    Header("Brasileirão Série A 2023", "", "")
}
