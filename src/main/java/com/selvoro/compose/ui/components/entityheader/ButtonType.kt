/*
 * Pairs each header button kind with the drawable resource for its icon.
 */
package com.selvoro.compose.ui.components.entityheader

import androidx.annotation.DrawableRes
import com.selvoro.compose.R

enum class ButtonType(@DrawableRes val iconResId: Int) {
    BACK(R.drawable.ic_back),
    SHARE(R.drawable.ic_share),
    ADD(R.drawable.ic_add),
    REMOVE(R.drawable.ic_remove)
}
