/*
 * A menu entry with an order and a hidden flag; non-null children nest further entries as a tree.
 */
package com.selvoro.core.domain.entity

data class MenuItem(val id: String,
                    val name: String,
                    val order: Int,
                    val type: String,
                    val url: String,
                    val hidden: Boolean,
                    val children: List<MenuItem>?)
