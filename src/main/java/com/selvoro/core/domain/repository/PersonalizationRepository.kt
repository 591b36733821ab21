/*
 * Declares user personalization storage: followed entities kept locally and remotely, remote
 * catalogs of sports, championships and team groups, and local values for app version, onboarding,
 * tag dates and a session counter. Remote calls suspend and carry failures as an Exception inside
 * their results, while most local reads and writes are plain calls. The session counter is read as
 * a Flow and incremented by a suspending call. The remote save takes separate id lists per kind,
 * while the remote read returns one flat entity list.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.personalization.model.ChampionshipModel
import com.selvoro.core.data.features.personalization.model.SportModel
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.personalization.GroupTeams
import kotlinx.coroutines.flow.Flow

interface PersonalizationRepository {
    fun saveUserEntities(entityList: List<Entity>)
    fun getUserEntities(): List<Entity>
    fun clearUserEntities()
    /**
     * Only the favorite team is nullable; the id lists must always be passed, even if empty.
     */
    suspend fun saveRemoteUserEntities(
        globoId: String,
        favoriteTeam: String?,
        teams: List<String>,
        championships: List<String>,
        sports: List<String>
    ): SuspendableResult<Boolean, Exception>

    suspend fun getRemoteUserEntities(userId: String): SuspendableResult<List<Entity>, Exception>

    suspend fun getSportList(): SuspendableResult<List<SportModel>, Exception>

    suspend fun getChampionshipList(): SuspendableResult<List<ChampionshipModel>, Exception>

    suspend fun getGroupTeams(): SuspendableResult<List<GroupTeams>, Exception>

    fun getLastAppVersion(): String?
    fun setLastAppVersion(version: String)

    fun shouldShowOnboarding(): Boolean
    fun setOnboardingToDone()
    fun isOnboardingEnabled(): Boolean
    /**
     * Unlike the other setters here, this one returns a Boolean to the caller.
     */
    fun setAirshipTagsLastDate(date: String): Boolean
    fun getAirshipTagsLastDate(): String?

    fun getSessionCounter(): Flow<Int>

    suspend fun incrementSessionCounter()
}
