package com.selvoro.myteam.data.repository.local

import com.google.gson.Gson
import com.selvoro.domain.entity.mosaicteams.Team
import com.selvoro.domain.repository.TeamRepository
import com.selvoro.core.domain.entity.mosaicteams.Team as StoredTeam
import com.selvoro.core.domain.repository.TeamRepository as StoredTeamRepository

/**
 * The domain layer's view of the team the user chose: the same stored team that [LocalTeamRepositoryImpl] keeps,
 * carried between the two Team types field by field through their JSON form.
 */
class MyTeamRepository(private val stored: StoredTeamRepository) : TeamRepository {

    private val gson = Gson()

    override fun getMyTeam(): Team? = stored.getMyTeam()?.let { gson.fromJson(gson.toJson(it), Team::class.java) }

    override fun saveTeam(team: Team?) {
        stored.saveTeam(team?.let { gson.fromJson(gson.toJson(it), StoredTeam::class.java) })
    }
}
