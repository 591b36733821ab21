/*
 * Backs the menu screen: it exposes the signed-in user and a one-shot request to open the teams
 * grid as LiveData, forwards menu links to the navigator, and hands login and funnel-dimension
 * cleanup to the survey manager and custom-dimension use case. The user is read once at
 * construction through showLoginData, and calling that method again re-reads it.
 */
package com.selvoro.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.globoid.model.GloboIdUser
import com.selvoro.core.navigation.utils.NavigatorWrapper
import com.selvoro.core.survey.SurveyManager
import com.selvoro.core.utils.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MenuViewModel(
    private val navigator: NavigatorWrapper,
    private val context: Context,
    private val cdUseCase: CustomDimensionUseCase,
    internal val surveyManager: SurveyManager
) : BaseViewModel() {

    var isFirstLevelMenu = true

    private val loggedLiveData = MutableLiveData<GloboIdUser>()

    private val openTeamsGridLiveData = MutableLiveData<SingleEvent<Unit>>()

    fun openTeamsGridLv(): LiveData<SingleEvent<Unit>> = openTeamsGridLiveData

    init {
        showLoginData()
    }

    fun loggedLv(): LiveData<GloboIdUser> = loggedLiveData

    fun getGloboIdUser() = GloboIdManager.getGloboIdUser(context)

    fun navigateTo(url: String, startFeedAction: () -> Unit) {
        // TEAMS_GRID_URL is a marker rather than a real address; it fires a SingleEvent so the
        // observer opens the grid, and no navigation happens.
        if (url == TEAMS_GRID_URL) {
            openTeamsGridLiveData.value = SingleEvent(Unit)
        } else {
            navigator.navigateToUrl(httpToHttps(url), startFeedAction = startFeedAction)
        }
    }

    private fun httpToHttps(url: String): String {
        return if (url.startsWith("http://")) {
            url.replace("http://", "https://")
        } else {
            url
        }
    }

    fun navigateToSearch() {
        navigator.navigateToUrl(
            "com.selvoro.search.SearchActivity",
        )
    }

    fun showLoginData() {
        // postValue delivers later on the main thread, and null is posted explicitly so observers
        // learn that no user is signed in.
        getGloboIdUser()?.let {
            loggedLiveData.postValue(it)
        } ?: loggedLiveData.postValue(null)
    }

    fun onLogin() {
        viewModelScope.launch(Dispatchers.Main) {
            val onLoginTask = async { surveyManager.onLogin() }
            onLoginTask.await()
        }
    }

    fun deleteFunnelCD() {
        cdUseCase.deleteByType(CustomDimensionsGroupType.TOUCHPOINT_FUNNEL_CD())
    }

    companion object {
        const val TEAMS_GRID_URL = "TEAMS_GRID_URL"
    }
}
