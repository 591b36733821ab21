package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymembermenu.menu

/**
 * An entry of a family member's menu: icon, label and what a tap on it does.
 */
internal data class MenuItem(
    val icon: Int,
    val title: String,
    val callback: () -> Unit
)
