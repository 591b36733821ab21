/*
 * Declares synchronous read and save of a single mosaic team, both nullable.
 */
package com.selvoro.core.domain.repository

import com.selvoro.core.domain.entity.mosaicteams.Team

interface TeamRepository {

    fun getMyTeam(): Team?
    fun saveTeam(team: Team?)
}
