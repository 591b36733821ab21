/*
 * Tells a top-level menu apart from a nested submenu when stacking screens.
 */
package com.selvoro.menu.enums

import androidx.annotation.Keep

@Keep
enum class MenuType {
    MENU,
    SUBMENU
}
