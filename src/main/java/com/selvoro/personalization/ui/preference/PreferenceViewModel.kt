/*
 * Loads and saves a user's followed entities and tracks which one is the favorite ("heart team")
 * for a preference screen. Loads read the local store first and fall back to the remote one.
 * getEntitiesList hands its list straight to the suspending caller, while retrieveEntitiesList
 * posts it to initialEntityList. getEntitiesList also records the favorite's id, which both save
 * methods compare against to decide whether the heart team changed and the widget needs
 * refreshing. Screen state is pushed through LiveData setters.
 */
package com.selvoro.personalization.ui.preference

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.personalization.Championship
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.core.survey.SurveyManager
import com.selvoro.core.widgets.WidgetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

class PreferenceViewModel(
  private val personalizationUseCase: PersonalizationUseCase,
  private val widgetManager: WidgetManager,
  private val surveyManager: SurveyManager,
  private val newAppThemeUseCase: NewAppThemeUseCase
) : ViewModel() {

  /**
   * Id of the favorite in the last list loaded by getEntitiesList, or 0 when that list had no
   * favorite.
   */
  private var currentHeartTeamId: Int = 0

  private val _uiState = MutableLiveData<PreferenceUiState>()

  private val _initialEntityList = MutableLiveData<List<Entity>>()

  /**
   * Writable from outside, but observers should use the read-only showAddPreferenceModal.
   */
  val _showAddPreferenceModal = MutableLiveData<Boolean>()

  /**
   * Uses the first entity flagged favorite. An empty list or one with no favorite resets the id to
   * 0, so an older favorite is not carried over.
   */
  private fun captureHeartTeamId(entityList: List<Entity>) {
    entityList.find { it.isFavorite }?.also {
      currentHeartTeamId = it.id.toInt()
    } ?: run { currentHeartTeamId = 0 }
  }

  /**
   * Elvis binds tighter than !=, so a missing favorite becomes 0 before the comparison. With 12
   * captured, a new favorite of 7 gives true. No favorite with 0 captured gives false, and no
   * favorite with 12 captured gives true.
   */
  private fun checkIfIsHeartTeamUpdated(entityList: List<Entity>): Boolean {
    return entityList.find { it.isFavorite }?.id?.toInt() ?: 0 != currentHeartTeamId
  }

  val appTheme: Flow<String>
    get() = newAppThemeUseCase.getAppTheme()

  /**
   * Runs the lookup in viewModelScope and resumes the caller with the result. Each resume is
   * guarded by isActive, so a cancelled caller is not resumed.
   */
  suspend fun getEntitiesList(globoId: String): List<Entity> =
    suspendCancellableCoroutine { continuation ->

      viewModelScope.launch {

        val localPreferences = personalizationUseCase.getUserEntities()

        when {

          localPreferences.isNotEmpty() -> if (continuation.isActive) {
            captureHeartTeamId(localPreferences)
            continuation.resume(localPreferences)
          }

          else -> personalizationUseCase.getRemoteUserEntities(globoId)
            .fold(
              {
                if (continuation.isActive) {
                  // localPreferences is always empty on this branch, so the stored heart-team id
                  // is taken from the remote list.
                  captureHeartTeamId(it)
                  continuation.resume(if (it.isEmpty()) emptyList() else it)
                }
              },
              {
                if (continuation.isActive) {
                  // localPreferences is empty here, so this resets the stored favorite id to 0.
                  captureHeartTeamId(localPreferences)
                  continuation.resume(emptyList())
                }
                // Logging happens after the resume, so the caller is not held up by it.
                Timber.tag(GET_PERSONALIZATION).e(it.toString())
              }
            )
        }

      }
    }

  val initialEntityList: LiveData<List<Entity>>
    get() = _initialEntityList

  suspend fun getRemoteUserEntities(globoId: String) {
    personalizationUseCase.getRemoteUserEntities(globoId)
  }

  val showAddPreferenceModal: LiveData<Boolean> get() = _showAddPreferenceModal

  val uiState: LiveData<PreferenceUiState> get() = _uiState

  fun onLogin() {
    // The async/await only waits inside the launched job on Default, so onLogin returns at once.
    viewModelScope.launch(Dispatchers.Default) {
      async {
        surveyManager.onLogin()
      }.await()
    }
  }

  fun onPreferenceChange() {
    viewModelScope.launch(Dispatchers.Default) {
      async {
        surveyManager.onPreferenceChange()
      }.await()
    }
  }

  /**
   * Uses the same local-then-remote order as getEntitiesList but never updates currentHeartTeamId.
   * It returns once the job is launched, not once the list is posted.
   */
  suspend fun retrieveEntitiesList(globoId: String) {

    viewModelScope.launch {

      val localPreferences = personalizationUseCase.getUserEntities()

      when {

        // postValue is used because it is valid from any thread.
        localPreferences.isNotEmpty() ->
          _initialEntityList.postValue(localPreferences)

        else -> personalizationUseCase.getRemoteUserEntities(globoId)
          .fold(
            {
              _initialEntityList.postValue(
                if (it.isEmpty()) emptyList() else
                  it
              )
            },
            {
              _initialEntityList.postValue(emptyList())

              Timber.tag(GET_PERSONALIZATION).e(it.toString())
            }
          )
      }
    }
  }

  fun saveLocalUserEntities(
    entityList: List<Entity>,
    finish: (Boolean) -> Unit
  ) {

    // The widget is refreshed only when the favorite differs from the captured id, and finish
    // receives that same flag.
    val isHeartTeamUpdated = checkIfIsHeartTeamUpdated(entityList)
    personalizationUseCase.saveUserEntities(entityList)
    personalizationUseCase.registerTagsForNotification(entityList)
    if (isHeartTeamUpdated) {
      widgetManager.updateNow()
    }
    finish.invoke(isHeartTeamUpdated)
  }

  /**
   * With a null globoId it saves locally and resumes immediately. Otherwise it first attempts the
   * remote save on IO. In both paths the widget is refreshed after every save, whatever the flag
   * says.
   */
  suspend fun saveRemoteUserEntities(
    globoId: String?,
    list: List<Entity>,
    function: (Boolean) -> Unit
  ) {

    val isHeartTeamUpdated = checkIfIsHeartTeamUpdated(list)

    suspendCancellableCoroutine<Unit> { continuation ->
      if (globoId == null) {
        personalizationUseCase.saveUserEntities(list)
        personalizationUseCase.registerTagsForNotification(list)
        function.invoke(isHeartTeamUpdated)
        // The widget update runs in its own IO coroutine and is not awaited before resuming.
        viewModelScope.launch(Dispatchers.IO) {
          widgetManager.updateNow()
        }
        continuation.resume(Unit)
      } else {
        viewModelScope.launch(Dispatchers.IO) {
          // Local state is saved and the caller resumed whether the remote save succeeds or fails
          personalizationUseCase.saveRemoteUserEntities(globoId, list).fold(
            {
              personalizationUseCase.saveUserEntities(list)
              personalizationUseCase.registerTagsForNotification(list)
              if (continuation.isActive) {
                // The caller is resumed before the callback and the widget update, so its code may
                // run alongside them.
                continuation.resume(Unit)
              }
              function.invoke(isHeartTeamUpdated)
              widgetManager.updateNow()
            },
            {
              personalizationUseCase.saveUserEntities(list)
              personalizationUseCase.registerTagsForNotification(list)
              if (continuation.isActive) {
                continuation.resume(Unit)
              }
              function.invoke(isHeartTeamUpdated)
              widgetManager.updateNow()
            }
          )
        }
      }
    }
  }

  fun setChampionships(championship: List<Championship>) {
    // Assigning .value must happen on the main thread, unlike postValue.
    _uiState.value = PreferenceUiState.Championships(championship)
  }

  fun setPreferenceScreen() {
    _uiState.value = PreferenceUiState.PreferenceScreen
  }

  fun setSports(sports: List<Entity>) {
    _uiState.value = PreferenceUiState.Sports(sports)
  }

  /**
   * When called without an argument, the Teams state is built with isEditingFavorite set to false.
   */
  fun setTeams(isEditingFavorite: Boolean = false) {
    _uiState.value = PreferenceUiState.Teams(isEditingFavorite)
  }

  companion object {
    private const val GET_PERSONALIZATION = "GET_PERSONALIZATION"
    private const val SAVE_PERSONALIZATION = "SAVE_PERSONALIZATION"
  }
}
