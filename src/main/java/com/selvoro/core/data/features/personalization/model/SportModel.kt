/*
 * Holds a sport's optional name, slug, logo and link fields, each defaulting to null.
 */
package com.selvoro.core.data.features.personalization.model

data class SportModel(
    val name: String? = null,
    val slug: String? = null,
    val logoUrl: String? = null,
    val logoSvg: String? = null,
    val url: String? = null,
)
