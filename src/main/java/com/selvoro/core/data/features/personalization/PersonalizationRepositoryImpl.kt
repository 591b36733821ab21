/*
 * Serves personalization data from two sources: a GraphQL backend reached through Apollo, for
 * onboarding catalogs and a user's saved preferences, and local storage (SharedPreferencesManager
 * plus a PersonalizationDataStore), for cached entities, onboarding state, app version and the
 * session count. Remote calls are suspend functions that return failures inside a
 * SuspendableResult instead of throwing, while local calls delegate directly. A Firebase Remote
 * Config boolean, read on each remote preferences call, chooses between the scope-based and the
 * older GraphQL operations for both reading and saving. Remote results are not cached here, so a
 * caller must pass them to saveUserEntities itself.
 */
package com.selvoro.core.data.features.personalization

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.personalization.SaveOnboardingPreferencesByGloboIDMutation
import com.apollographql.apollo.personalization.SavePreferencesScopeByGloboIDMutation
import com.apollographql.apollo.personalization.UserCustomOnboardingQuery
import com.apollographql.apollo.personalization.UserPreferencesScopeQuery
import com.apollographql.apollo.personalization.UserPreferencesWithGloboIdQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.data.features.personalization.mappers.ChampionshipMapper
import com.selvoro.core.data.features.personalization.mappers.GetGroupTeamsMapper
import com.selvoro.core.data.features.personalization.mappers.NewGetPersonalizationMapper
import com.selvoro.core.data.features.personalization.mappers.SportMapper
import com.selvoro.core.data.features.personalization.model.ChampionshipModel
import com.selvoro.core.data.features.personalization.model.SportModel
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.personalization.GroupTeams
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow

class PersonalizationRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val getGroupTeamsMapper: GetGroupTeamsMapper,
    private val newGetPersonalizationMapper: NewGetPersonalizationMapper,
    private val championshipMapper: ChampionshipMapper,
    private val sportMapper: SportMapper,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    context: Context
) : PersonalizationRepository {

    /**
     * Built once per repository from the constructor's context, which is not kept as a field.
     */
    private val personalizationDataStore = PersonalizationDataStore(context)

    companion object {
        private const val ENABLE_PREFERENCES_SCOPE_QUERY = "enable_preferences_scope_query"
    }

    /**
     * Read on each call rather than cached, so a newly activated remote value switches operations
     * without recreating the repository; an unset key reads as false, selecting the older
     * operations.
     */
    private fun isScopeQueryEnabled(): Boolean {
        return firebaseRemoteConfig.getBoolean(ENABLE_PREFERENCES_SCOPE_QUERY)
    }

    override fun clearUserEntities() {
        sharedPreferencesManager.clearUserEntities()
    }

    override fun getAirshipTagsLastDate(): String? {
        return sharedPreferencesManager.getAirshipTagsLastDate()
    }

    /**
     * The same onboarding query also backs getGroupTeams and getSportList, and each call sends its
     * own request; only the mapper that shapes response.data differs.
     */
    override suspend fun getChampionshipList(): SuspendableResult<List<ChampionshipModel>, Exception> {
        val query = UserCustomOnboardingQuery()
        return SuspendableResult.of {
            val response = apolloClient.query(query).execute()
            // execute reports transport failures through response.exception rather than by
            // throwing, so rethrowing here is what turns them into a SuspendableResult failure.
            // GraphQL errors in response.errors are not checked, so partial data still reaches the
            // mapper.
            response.exception?.let { throw it }
            championshipMapper.transform(response.data)
        }
    }

    override suspend fun getGroupTeams(): SuspendableResult<List<GroupTeams>, Exception> {
        val query = UserCustomOnboardingQuery()
        return SuspendableResult.of {
            val response = apolloClient.query(query).execute()
            response.exception?.let { throw it }
            getGroupTeamsMapper.transform(response.data)
        }
    }

    override fun getLastAppVersion(): String? {
        return sharedPreferencesManager.getLastAppVersion()
    }

    override suspend fun getRemoteUserEntities(globoId: String): SuspendableResult<List<Entity>, Exception> =
        SuspendableResult.of {
            // When true, the scope query is paired with transformScopeUser; otherwise the older
            // query goes through transform. Keep each query paired with its own mapper method,
            // because the two response types differ.
            if (isScopeQueryEnabled()) {
                val response = apolloClient.query(UserPreferencesScopeQuery(globoId)).execute()
                response.exception?.let { throw it }
                newGetPersonalizationMapper.transformScopeUser(response.data)
            } else {
                val response = apolloClient.query(UserPreferencesWithGloboIdQuery(globoId)).execute()
                response.exception?.let { throw it }
                newGetPersonalizationMapper.transform(response.data)
            }
        }

    /**
     * Exposes the stored count as a Flow, so collectors receive each later value without polling.
     */
    override fun getSessionCounter(): Flow<Int> {
        return personalizationDataStore.sessionCounter
    }

    override suspend fun getSportList(): SuspendableResult<List<SportModel>, Exception> {
        val query = UserCustomOnboardingQuery()
        return SuspendableResult.of {
            val response = apolloClient.query(query).execute()
            response.exception?.let { throw it }
            sportMapper.transform(response.data)
        }
    }

    override fun getUserEntities(): List<Entity> {
        return sharedPreferencesManager.getUserEntities()
    }

    /**
     * Suspends until the data store has written the new count.
     */
    override suspend fun incrementSessionCounter() {
        personalizationDataStore.incrementSessionCounter()
    }

    override fun isOnboardingEnabled(): Boolean {
        return sharedPreferencesManager.isOnboardingEnabled()
    }

    override suspend fun saveRemoteUserEntities(
        globoId: String,
        favoriteTeam: String?,
        teams: List<String>,
        championships: List<String>,
        sports: List<String>
    ): SuspendableResult<Boolean, Exception> {
        // The remote flag is read on every call and picks which mutation is sent, the same way
        // getRemoteUserEntities picks its query. Both mutations get identical arguments, and
        // Optional.present sends a null favorite team as an explicit null rather than omitting the field.
        val mutation = if (isScopeQueryEnabled()) {
            SavePreferencesScopeByGloboIDMutation(
                globoId,
                Optional.present(favoriteTeam),
                Optional.present(teams),
                Optional.present(championships),
                Optional.present(sports)
            )
        } else {
            SaveOnboardingPreferencesByGloboIDMutation(
                globoId,
                Optional.present(favoriteTeam),
                Optional.present(teams),
                Optional.present(championships),
                Optional.present(sports)
            )
        }
        // A plain try/catch on Throwable is used instead of SuspendableResult.of so that the
        // InternalError thrown below, a java.lang.Error rather than an Exception, is also caught
        // and returned as a failure.
        return try {
            val response = apolloClient.mutation(mutation).execute()
            response.exception?.let { throw it }

            // A response can carry GraphQL errors without a transport exception; only the first
            // error's message is kept, and any others are dropped.
            if (response.hasErrors()) {
                throw InternalError(response.errors!![0].message)
            }
            // Success means only that there was no exception and no GraphQL error; the returned
            // data is never inspected.
            SuspendableResult.Success(true)
        } catch (e: Throwable) {
            // Every failure is wrapped in a new Exception, so callers receive the original
            // throwable as its cause, not directly.
            SuspendableResult.error(Exception(e))
        }
    }

    /**
     * Overwrites the local list only; nothing is sent to the backend, which saveRemoteUserEntities
     * handles separately.
     */
    override fun saveUserEntities(entityList: List<Entity>) {
        sharedPreferencesManager.saveUserEntities(entityList)
    }

    override fun setAirshipTagsLastDate(date: String): Boolean {
        return sharedPreferencesManager.setAirshipTagsLastDate(date)
    }

    override fun setLastAppVersion(version: String) {
        sharedPreferencesManager.setLastAppVersion(version)
    }

    override fun setOnboardingToDone() {
        sharedPreferencesManager.setOnboardingToDone()
    }

    override fun shouldShowOnboarding(): Boolean {
        return sharedPreferencesManager.shouldShowOnboarding()
    }
}
