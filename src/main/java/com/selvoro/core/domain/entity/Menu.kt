/*
 * Wraps a list of menu items; any nesting lives in each item's children.
 */
package com.selvoro.core.domain.entity

data class Menu(val items: List<MenuItem>)
