/*
 * Embeds the view-based TopBanner in a Compose layout and makes it as wide as its parent.
 */
package com.selvoro.appsplatform.main.utils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selvoro.core.viewcomponents.TopBanner

@Composable
fun ShowAdTopBanner() {
    // The factory builds the banner from the composition's Context, and with no update block,
    // recomposition leaves it as created.
    AndroidView(
        factory = {
            TopBanner(it)
        },
        modifier = Modifier.fillMaxWidth()
    )
}
