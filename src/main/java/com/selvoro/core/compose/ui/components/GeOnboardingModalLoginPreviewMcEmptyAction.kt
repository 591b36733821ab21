/*
 * Action object whose invocation does nothing and simply returns Unit.
 */
package com.selvoro.core.compose.ui.components

private object GeOnboardingModalLoginPreviewMcEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
