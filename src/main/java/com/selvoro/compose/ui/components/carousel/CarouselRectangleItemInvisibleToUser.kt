/*
 * Removes the node it is applied to from what accessibility services see, and is kept as a single
 * object so every use passes the same lambda.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private object CarouselRectangleItemInvisibleToUser : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is required because invisibleToUser is experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
