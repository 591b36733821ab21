/*
 * Pairs an edition's optional URL with its optional pre-match championship details.
 */
package com.selvoro.core.domain.entity

data class ChampionshipEdition(
    val url: String?,
    val championship: ChampionshipPreMatch?,
)
