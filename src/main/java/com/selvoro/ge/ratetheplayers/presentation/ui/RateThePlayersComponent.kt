/*
 * Screen scaffold that stacks a top bar above caller-supplied content in a full-size gray column,
 * plus a preview of the empty layout. The back and share callbacks go straight to TopBar, and the
 * screen keeps no state of its own.
 */
package com.selvoro.ge.ratetheplayers.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.ge.ratetheplayers.presentation.ui.components.TopBar

@Composable
fun RateThePlayersComponent(
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // The caller's modifier comes first in the chain, so fillMaxSize and the background are added
    // after its own settings.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Gray130),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A new Modifier is used here rather than the caller's, so only the 16dp bottom gap
        // applies to the bar.
        TopBar(
            modifier = Modifier.padding(bottom = 16.dp),
            onBackClick = onBackClick,
            onShareClick = onShareClick
        )
        content()
    }
}

/**
 * Uses the default empty content, so only the bar on the background appears.
 */
@Preview
@Composable
private fun RateThePlayersComponentPreview() {
    RateThePlayersComponent(
        onBackClick = {},
        onShareClick = {}
    )
}
