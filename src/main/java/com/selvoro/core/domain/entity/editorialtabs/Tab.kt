package com.selvoro.core.domain.entity.editorialtabs

/**
 * A link tab of an editorial: its title and the address it opens.
 */
data class Tab(
    val title: String,
    val link: String
)
