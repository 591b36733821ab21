/*
 * Phase with nullable id, name and owning championship edition.
 */
package com.selvoro.core.domain.entity

data class PhaseChampionship(
    val id: Int?,
    val name: String?,
    val championshipEdition: ChampionshipEdition?
)
