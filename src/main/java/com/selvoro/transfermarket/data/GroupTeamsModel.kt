/*
 * Pairs a group name with its teams, which default to null.
 */
package com.selvoro.transfermarket.data

data class GroupTeamsModel(
    val name: String,
    val teams: List<TeamInfoEntity>? = null
)
