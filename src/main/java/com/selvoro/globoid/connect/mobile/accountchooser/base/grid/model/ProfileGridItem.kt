/*
 * Base for grid entries; type tells which kind of item it is.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model

open class ProfileGridItem(
    val type: ProfileGridItemType
)
