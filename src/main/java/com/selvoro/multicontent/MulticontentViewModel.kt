/*
 * Backs a multicontent screen by forwarding navigation and sharing to the navigator, tracking
 * scroll offset and deciding when to show a login incentive modal. That decision combines a remote
 * config flag read once at construction, two frequencies read from remote config on every check,
 * and a read counter kept in shared preferences. updateNewsReadCount advances that counter and
 * shouldShowModalIncentiveLogin compares it. Modal visibility is exposed as LiveData, which
 * showModal and hideModal also set directly.
 */
package com.selvoro.multicontent

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.navigation.utils.NavigatorWrapper
import com.selvoro.core.survey.SurveyManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class MulticontentViewModel constructor(
    private val navigator: NavigatorWrapper,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val surveyManager: SurveyManager,
    private val newAppThemeUseCase: NewAppThemeUseCase
) : BaseViewModel(), KoinComponent {

    private var scrollCount = 0

    /**
     * Read only once, so a remote config change after construction does not reach this instance's
     * modal logic.
     */
    private val authorizationRemoteConfig =
        firebaseRemoteConfig.getBoolean(ENABLE_MULTICONTENT_MODAL_LOGIN_INCENTIVE)

    private val _showModalLoginIncentive = MutableLiveData(false)
    private fun multicontentAlreadyReadCounter(): Int =
        sharedPreferencesManager.getContentAlreadyReadCounterModalIncentive()

    /**
     * Full screen height in pixels from the system display metrics, fixed at construction.
     */
    private var viewportHeight = Resources.getSystem().displayMetrics.heightPixels

    fun getAppTheme(): Flow<String> = newAppThemeUseCase.getAppTheme()

    fun getShowModalLoginIncentive(): LiveData<Boolean> = _showModalLoginIncentive

    fun getScrollCount(): Int = scrollCount

    fun getViewportHeight(): Int = viewportHeight

    fun goToUrl(url: String, params: Bundle = bundleOf()) =
        navigator.navigateToUrl(url, params)

    fun goToVideo(params: Bundle = bundleOf()) =
        navigator.navigateToUrl("com.selvoro.player.VideoContentActivity", params)

    fun hideModal() {
        _showModalLoginIncentive.value = false
    }

    fun onLoginComplete() {
        // Runs off the main thread and is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            surveyManager.onLogin()
        }
    }

    fun redirectToWebContent(url: String) =
        navigator.navigateToWebContent(url)

    fun shareContent(tenantUri: String) =
        navigator.shareContent(tenantUri)

    /**
     * Shows at the starter count, then at each later multiple of the next frequency: with starter
     * 3 and next 5, counts 3, 5, 10 and 15 show, while 4 and 6 do not. The result is also written
     * to the LiveData, so call this on the main thread.
     */
    fun shouldShowModalIncentiveLogin(isUserLogged: Boolean): Boolean {
        val alreadyReadCounter = multicontentAlreadyReadCounter()
        val starterFrequency =
            firebaseRemoteConfig.getLong(MULTICONTENT_MODAL_LOGIN_INCENTIVE_STARTER_FREQUENCY).toInt()
        val nextFrequency =
            firebaseRemoteConfig.getLong(MULTICONTENT_MODAL_LOGIN_INCENTIVE_NEXT_FREQUENCY).toInt()

        return if (authorizationRemoteConfig && !isUserLogged) {
            val shouldShow = alreadyReadCounter == starterFrequency ||
                    (alreadyReadCounter > starterFrequency && alreadyReadCounter % nextFrequency == 0)
            _showModalLoginIncentive.value = shouldShow
            shouldShow
        } else {
            _showModalLoginIncentive.value = false
            false
        }
    }

    fun showModal() { _showModalLoginIncentive.value = true }

    fun updateNewsReadCount(isUserLogged: Boolean) {
        // Counts up only while the flag is on and the user is logged out; any other case resets
        // the stored counter to 0, restarting the schedule.
        var readCount = sharedPreferencesManager.getContentAlreadyReadCounterModalIncentive()

        if (authorizationRemoteConfig && !isUserLogged) {
            readCount++
        } else {
            readCount = 0
        }

        sharedPreferencesManager.setContentAlreadyReadCounterModalIncentive(readCount)
    }

    /**
     * Sums signed scroll deltas, so the value is the net offset since creation.
     */
    fun updateScrollCount(dy: Int) { scrollCount += dy }

    companion object {
        private const val ENABLE_MULTICONTENT_MODAL_LOGIN_INCENTIVE =
            "enable_multicontent_modal_login_incentive"
        private const val MULTICONTENT_MODAL_LOGIN_INCENTIVE_NEXT_FREQUENCY =
            "multicontent_modal_login_incentive_next_frequency"
        private const val MULTICONTENT_MODAL_LOGIN_INCENTIVE_STARTER_FREQUENCY =
            "multicontent_modal_login_incentive_starter_frequency"
    }
}
