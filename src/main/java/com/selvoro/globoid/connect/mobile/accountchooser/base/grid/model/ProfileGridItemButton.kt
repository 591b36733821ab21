/*
 * A grid button item; every instance equals every other and shares one class-based hash code.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model

class ProfileGridItemButton : ProfileGridItem(
    ProfileGridItemType.BUTTON
) {

    override fun equals(other: Any?) =
        other is ProfileGridItemButton

    override fun hashCode() =
        ProfileGridItemButton::class.java.hashCode()
}
