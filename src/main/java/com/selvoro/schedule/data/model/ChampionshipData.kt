/*
 * Wraps one ChampionshipEdition, which in turn holds the Championship.
 */
package com.selvoro.schedule.data.model

data class ChampionshipData(val championshipEdition: ChampionshipEdition)
