package com.selvoro.domain.entity

/**
 * MenuItem class
 *
 * Entity class that represents an item of the main menu
 */
data class MenuItem(
    val id: String,
    val name: String,
    val order: Int,
    val type: String,
    val url: String,
    val hidden: Boolean,
    val children: List<MenuItem>?
)
