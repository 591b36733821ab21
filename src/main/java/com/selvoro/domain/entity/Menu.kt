package com.selvoro.domain.entity

/**
 * Menu class
 *
 * Entity class that represents the main menu
 *
 * @property items lista de [MenuItem]
 */
data class Menu(
    val items: List<MenuItem>
)
