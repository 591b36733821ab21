/*
 * Draws a 74 by 24 dp logo image centered in a full-width row 40 dp tall, and gives a preview that
 * renders it with the default modifier.
 */
package com.selvoro.core.compose.ui.components.entityheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.core.R

@Composable
fun CartolaLogo(modifier: Modifier = Modifier) {
    // Height and full width are chained after the caller's modifier, so the row is 40 dp tall and
    // centers the logo both ways.
    Row(
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description together with invisibleToUser keeps screen readers from
        // announcing the logo.
        Image(
            painter = painterResource(id = R.drawable.ic_cartola),
            contentDescription = null,
            modifier = Modifier
                .width(74.dp)
                .height(24.dp)
                .semantics { invisibleToUser() }
        )
    }
}

/**
 * Shows the logo in the preview using only default arguments.
 */
@Preview
@Composable
fun CartolaLogoPreview() {
    CartolaLogo()
}
