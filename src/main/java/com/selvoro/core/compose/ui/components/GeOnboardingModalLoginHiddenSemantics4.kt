/*
 * Semantics block that marks the receiving node invisible to the user, so accessibility services
 * such as screen readers skip it.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private object GeOnboardingModalLoginHiddenSemantics4 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
