/*
 * Draws a header row with an optional one-line bold label followed by a 16 dp forward arrow, both
 * coloured by contentColor. The label text changes with the state's pre-game check.
 */
package com.selvoro.compose.ui.components.highlightheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * The opt-in is required because invisibleToUser belongs to the experimental Compose UI semantics
 * API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Action(
    modifier: Modifier = Modifier,
    state: HighlightHeaderState,
    showLabel: Boolean = false,
    contentColor: Color,
) {
    // wrapContentWidth sizes the row to the label plus the arrow. fillMaxHeight with
    // CenterVertically centres both within the parent's height. The 4 dp gap only appears when the
    // label is shown.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // showLabel defaults to false, so callers get only the arrow unless they ask for text.
        if (showLabel) {
            // maxLines 1 with TextOverflow.Visible lets a long label draw past its bounds instead
            // of being cut with an ellipsis.
            Text(
                text = if (state.isPreGame()) "Pré-jogo" else "Saiba mais",
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = modifier
                .size(16.dp)
                .semantics {
                    // This removes the arrow from the accessibility tree, so screen readers
                    // announce only the label, if one is shown.
                    invisibleToUser()
                },
            colorFilter = ColorFilter.tint(contentColor),
        )
    }
}
