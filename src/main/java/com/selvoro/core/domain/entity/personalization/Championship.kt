/*
 * Holds one championship's id, name, slug, URLs and logo; logoSvg defaults to null.
 */
package com.selvoro.core.domain.entity.personalization

data class Championship(
    val id: Int,
    val championshipName: String,
    val slug: String,
    val url: String,
    val logoUrl: String,
    val logoSvg: String? = null,
)
