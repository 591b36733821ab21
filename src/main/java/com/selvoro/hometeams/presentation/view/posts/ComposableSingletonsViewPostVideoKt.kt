/*
 * Holds ready-made composable lambdas as fields of one object, so each is created once and the
 * same instance is reused wherever it is passed. One is a box-scoped content lambda that ignores
 * its Boolean and draws nothing. The other two each draw the same 24dp white close icon.
 */
package com.selvoro.hometeams.presentation.view.posts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.selvoro.core.R

object ComposableSingletonsViewPostVideoKt {
    /**
     * The Boolean parameter is ignored, and the empty Box adds no visible content.
     */
    internal val lambda2007299661: @Composable BoxScope.(Boolean) -> Unit = { _ ->
        Box(modifier = Modifier) {}
    }

    internal val lambda484245804: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.close_modal),
            contentDescription = "Fechar",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }

    /**
     * Same body as the previous lambda, so any change to the close icon must be made in both.
     */
    internal val lambda1013756909: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.close_modal),
            contentDescription = "Fechar",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}
