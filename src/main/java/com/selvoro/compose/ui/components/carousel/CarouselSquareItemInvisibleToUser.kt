/*
 * Hides the semantics node it is applied to from accessibility services, and is held as one object
 * so the lambda instance is the same on every use.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private object CarouselSquareItemInvisibleToUser : (SemanticsPropertyReceiver) -> Unit {
    /**
     * invisibleToUser is experimental Compose UI API, which is why this opt-in is present.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
