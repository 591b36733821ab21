/*
 * Action object whose invocation does nothing and simply returns Unit.
 */
package com.selvoro.core.compose.ui.components

private object GeOnboardingModalLoginPreviewEmptyAction3 : () -> Unit {
    override fun invoke() = Unit
}
