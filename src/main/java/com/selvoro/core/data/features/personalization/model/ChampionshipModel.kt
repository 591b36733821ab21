/*
 * Holds a championship's optional id, names, link, slug and logo fields, each defaulting to null.
 */
package com.selvoro.core.data.features.personalization.model

data class ChampionshipModel(
    val id: Int? = null,
    val name: String? = null,
    val popularName: String? = null,
    val url: String? = null,
    val slug: String? = null,
    val logoUrl: String? = null,
    val logoSvg: String? = null,
)
