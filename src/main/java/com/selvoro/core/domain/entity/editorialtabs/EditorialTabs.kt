/*
 * Groups a list of Tab entries under one main title and a color, which is held as a plain string.
 */
package com.selvoro.core.domain.entity.editorialtabs

data class EditorialTabs(
    val mainTitle: String,
    val color: String,
    val tabs: List<Tab>
)
