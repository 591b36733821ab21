/*
 * Pairs each header button kind with the drawable resource id used as its icon.
 */
package com.selvoro.core.compose.ui.components.entityheader

import androidx.annotation.DrawableRes
import com.selvoro.core.R

enum class ButtonType(@DrawableRes val iconResId: Int) {
    BACK(R.drawable.ic_arrow_back_white),
    SHARE(R.drawable.ic_share),
    ADD(R.drawable.ic_add),
    REMOVE(R.drawable.ic_remove)
}
