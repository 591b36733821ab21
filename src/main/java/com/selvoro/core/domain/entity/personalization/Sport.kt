/*
 * Holds a sport's name, slug, URLs and logo; only logoSvg is optional, defaulting to null.
 */
package com.selvoro.core.domain.entity.personalization

data class Sport(
    val name: String,
    val slug: String,
    val logoUrl: String,
    val logoSvg: String? = null,
    val url: String,
)
