package com.selvoro.core.compose.ui.components

// No-op callback used by the login modal preview.
class GeOnboardingModalLoginPreviewMC4() : () -> Unit {
    /**
     * Empty on purpose, so calling it from the preview does nothing.
     */
    override fun invoke() {
    }
}
