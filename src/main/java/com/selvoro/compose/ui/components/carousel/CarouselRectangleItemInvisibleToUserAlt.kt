/*
 * Applied to a semantics node, it marks that node invisible to accessibility services, using one
 * shared object instance as the lambda.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private object CarouselRectangleItemInvisibleToUserAlt : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Calling invisibleToUser needs this opt-in because that API is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
