/*
 * Contract for the user's choices of teams, championships and sports. It loads selectable teams
 * remotely, keeps the user's entities locally and syncs them with a remote store keyed by glbId.
 * It also tracks the onboarding and tooltip flags.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.personalization.GroupTeams

interface PersonalizationRepository {

    suspend fun getGroupTeams(): SuspendableResult<List<GroupTeams>, Exception>

    suspend fun getOtherTeams(): SuspendableResult<List<Entity>, Exception>

    fun getUserEntities(): List<Entity>

    fun isOnboardingEnabled(): Boolean

    fun shouldShowOnboarding(): Boolean

    fun shouldShowTooltip(): Boolean

    fun setOnboardingToDone()

    fun setTooltipToDone()

    fun saveUserEntities(entityList: List<Entity>)

    fun clearUserEntities()

    suspend fun getRemoteUserEntities(glbId: String): SuspendableResult<List<Entity>, Exception>

    /**
     * Takes the main team as a nullable value, separate from the lists of other teams,
     * championships and sports. The Boolean reports the outcome.
     */
    suspend fun saveRemoteUserEntities(
        glbId: String,
        team: String?,
        otherTeams: List<String>,
        championships: List<String>,
        sports: List<String>
    ): SuspendableResult<Boolean, Exception>
}
