/*
 * Draws one share option as a 48dp icon stacked 8dp above a centered 12sp grey label, both looked
 * up from resource ids on the SocialMedia value. The whole column is a single tap target that
 * reports the option it was built with.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun ShareBarItem(
    option: SocialMedia,
    onClick: (SocialMedia) -> Unit = {}
) {
    // Remembered so the same source survives recomposition. Because indication is null, tapping
    // shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource, indication = null,
            onClick = { onClick(option) }
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is marked invisible to accessibility services and has no contentDescription, so
        // screen readers pick up only the label below it.
        Image(
            painter = painterResource(id = option.iconResId),
            modifier = Modifier
                .size(48.dp)
                .semantics { invisibleToUser() },
            contentDescription = null
        )
        // Centered alignment keeps a label that wraps onto several lines lined up under the icon.
        Text(
            text = stringResource(id = option.labelResId),
            color = Color(0xFF555555),
            fontSize = 12.sp,
            fontFamily = GlobotipoFamily,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
