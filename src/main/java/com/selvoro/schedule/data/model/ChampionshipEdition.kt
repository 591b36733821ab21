/*
 * Holds exactly one Championship in a read-only val.
 */
package com.selvoro.schedule.data.model

data class ChampionshipEdition(val championship: Championship)
