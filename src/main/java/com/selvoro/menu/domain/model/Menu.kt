/*
 * Holds the top-level menu items, with an empty list by default.
 */
package com.selvoro.menu.domain.model

data class Menu(val items: ArrayList<MenuItem> = arrayListOf())
