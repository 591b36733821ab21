/*
 * Reads and writes a user's personalization choices from three places: a GraphQL server through
 * Apollo, a local data source for the other-teams list, and shared preferences for the saved
 * entity list and the tooltip and onboarding flags. Remote calls are suspend functions that return
 * SuspendableResult instead of throwing, so a failed request reaches callers as a failure value.
 * Query data is passed to a mapper that builds the domain lists.
 */
package com.selvoro.data.features.personalization

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.personalization.GetGroupTeamsQuery
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.personalization.SaveOnboardingPreferencesByGloboIDMutation
import com.apollographql.apollo.personalization.UserPreferencesWithGloboIdQuery
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.data.features.personalization.mappers.GetGroupTeamsMapper
import com.selvoro.data.features.personalization.mappers.GetPersonalizationMapper
import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.personalization.GroupTeams
import com.selvoro.domain.repository.PersonalizationRepository
import com.selvoro.navigation.data.SharedPreferencesManager

class PersonalizationRepositoryImpl(
  private val apolloClient: ApolloClient,
  private val sharedPreferencesManager: SharedPreferencesManager,
  private val localDataSource: PersonalizationLocalDataSource,
  private val getGroupTeamsMapper: GetGroupTeamsMapper,
  private val getPersonalizationMapper: GetPersonalizationMapper
) : PersonalizationRepository {

  override suspend fun getGroupTeams():
    SuspendableResult<List<GroupTeams>, Exception> {
    val groupTeamsQuery = GetGroupTeamsQuery()

    // SuspendableResult.of turns any exception thrown in this block, including a rethrown
    // transport error, into a failure result; otherwise the mapped list becomes the success value.
    return SuspendableResult.of {
      apolloClient
        .query(groupTeamsQuery)
        .execute()
        .also { response -> response.exception?.let { throw it } }
        .data.let {
        getGroupTeamsMapper.transform(it)
      }
    }
  }

  override suspend fun getOtherTeams(): SuspendableResult<List<Entity>, Exception> {
    return SuspendableResult.of {
      localDataSource.getOtherTeams()
    }
  }

  override suspend fun saveRemoteUserEntities(
    glbId: String,
    team: String?,
    otherTeams: List<String>,
    championships: List<String>,
    sports: List<String>
  ): SuspendableResult<Boolean, Exception> {
    val mutation = SaveOnboardingPreferencesByGloboIDMutation(
      globoID = glbId,
      team = Optional.present(team),
      otherTeams = Optional.present(otherTeams),
      championships = Optional.present(championships),
      sports = Optional.present(sports)
    )

    return try {

      val response = apolloClient
        .mutation(mutation)
        .execute()
      response.exception?.let { throw it }

      // GraphQL errors in a response are not carried in response.exception, so they are checked
      // separately and only the first message is kept.
      when (response.hasErrors()) {
        true -> throw InternalError(response.errors!![0].message)
        false -> Unit
      }

      SuspendableResult.Success<Boolean, Exception>(true)
    } catch (throwable: Throwable) {
      SuspendableResult.error(Exception(throwable))
    }
  }

  override suspend fun getRemoteUserEntities(glbId: String):
    SuspendableResult<List<Entity>, Exception> {
    val groupTeamsQuery = UserPreferencesWithGloboIdQuery(glbId)

    return SuspendableResult.of {
      apolloClient
        .query(groupTeamsQuery)
        .execute()
        .also { response -> response.exception?.let { throw it } }
        .data.let {
        getPersonalizationMapper.transform(it)
      }
    }
  }

  /**
   * This local list is kept apart from the server copy; this class does not sync the two.
   */
  override fun saveUserEntities(entityList: List<Entity>) {
    sharedPreferencesManager.saveUserEntities(entityList)
  }

  override fun getUserEntities(): List<Entity> {
    return sharedPreferencesManager.getUserEntities()
  }

  override fun clearUserEntities() {
    sharedPreferencesManager.clearUserEntities()
  }

  override fun shouldShowTooltip(): Boolean {
    return sharedPreferencesManager.shouldPersonalizationShowTooltip()
  }

  override fun setTooltipToDone() {
    sharedPreferencesManager.setPersonalizationTooltipToDone()
  }

  override fun isOnboardingEnabled(): Boolean {
    return sharedPreferencesManager.isOnboardingEnabled()
  }

  override fun shouldShowOnboarding(): Boolean {
    return sharedPreferencesManager.shouldShowOnboarding()
  }

  override fun setOnboardingToDone() {
    sharedPreferencesManager.setOnboardingToDone()
  }
}
