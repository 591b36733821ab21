/*
 * Makes the bottom sheet container of a bottom sheet dialog transparent once the dialog is shown.
 */
package com.selvoro.confront.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.setTransparentBackground() {
    // Does nothing when the fragment has no dialog yet.
    dialog?.apply {
        setOnShowListener { _ ->
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
        }
    }
}
