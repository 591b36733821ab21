/*
 * Sheet state-change check that returns false for every value, so each requested change is
 * refused.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.material.ModalBottomSheetValue

private object GeOnboardingModalLoginPreviewMcConfirmStateChange : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue): Boolean = false
}
