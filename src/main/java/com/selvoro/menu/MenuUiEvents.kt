/*
 * Callback through which the menu list reports a clicked item's url.
 */
package com.selvoro.menu

import androidx.annotation.Keep

@Keep
interface MenuUiEvents {
    fun onMenuItemClickListener(url: String)
}
