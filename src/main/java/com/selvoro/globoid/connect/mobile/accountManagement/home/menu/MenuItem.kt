/*
 * Holds one menu row's data, and hide() marks it invisible so MenuAdapter collapses it on the next
 * bind.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.home.menu

internal data class MenuItem(
    val id: MenuItemKey,
    val icon: Int,
    val title: String,
    val subtitle: String,
    var isVisible: Boolean = true,
    val onClickCallback: () -> Unit
) {
    fun hide() {
        isVisible = false
    }
}
