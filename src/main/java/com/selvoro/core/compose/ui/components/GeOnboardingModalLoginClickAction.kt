/*
 * Function object that forwards each invocation to the wrapped onLoginClick callback.
 */
package com.selvoro.core.compose.ui.components

private class GeOnboardingModalLoginClickAction(
    private val onLoginClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onLoginClick.invoke()
    }
}
