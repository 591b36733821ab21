/*
 * Function object that forwards each invocation to the wrapped onRefuseClick callback.
 */
package com.selvoro.core.compose.ui.components

private class GeOnboardingModalLoginRefuseAction(
    private val onRefuseClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onRefuseClick.invoke()
    }
}
