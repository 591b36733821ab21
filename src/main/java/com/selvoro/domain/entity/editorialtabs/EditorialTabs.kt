/*
 * A plain holder for an editorial tab group: a title, a colour and its tabs.
 */
package com.selvoro.domain.entity.editorialtabs

data class EditorialTabs(
    val mainTitle: String,
    val color: String,
    val tabs: List<Tab>
)
