/*
 * Draws the logo image centered in a full-width row 40 dp tall, with a preview that renders it
 * using the default modifier.
 */
package com.selvoro.compose.ui.components.entityheader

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
import com.selvoro.compose.R

@Composable
fun CartolaLogo(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so the fixed height and full width set here
    // are applied after whatever it holds.
    Row(
        modifier = modifier
            .height(40.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image keeps a fixed 74 by 24 dp size whatever the row width.
        Image(
            painter = painterResource(R.drawable.ic_cartola),
            contentDescription = "",
            modifier = Modifier
                .width(74.dp)
                .height(24.dp)
                .semantics {
                    // Together with the empty content description, this hides the image from
                    // accessibility services, treating the logo as decoration.
                    invisibleToUser()
                }
        )
    }
}

/**
 * Shows the logo alone with no modifier, for checking layout in the editor.
 */
@Preview
@Composable
fun CartolaLogoPreview() {
    CartolaLogo()
}
