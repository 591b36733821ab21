/*
 * Serves as the web screen's state holder and as the WebClient that receives page events. Link
 * taps go through the navigator, and the URI it hands back is posted to the URI stream with extra
 * parameters added. Page-finished events are posted to their own stream. Page errors go only to
 * analytics. The UI reads the URI, error and finished streams from the three read-only getters.
 */
package com.selvoro.appsplatform.webcontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.navigation.utils.NavigatorUtils
import kotlinx.coroutines.flow.Flow

class WebContentViewModel(
    private val navigator: Navigator,
    private val googleTagManager: GoogleTagManager,
    private val newAppThemeUseCase: NewAppThemeUseCase,
) : ViewModel(), WebClient {

    private val showErrorLiveData = MutableLiveData<Unit>()
    private val uriLiveData = MutableLiveData<String>()
    private val finishedLoadLiveData = MutableLiveData<Unit>()

    /**
     * The navigator gets the URL together with a callback. Whatever value it passes back goes
     * through NavigatorUtils.addExtraParams and is posted as the next URI to load. Returning true
     * tells the WebView not to load the URL itself.
     */
    override fun onWebPageShouldOverrideUrlLoading(requestId: Int, url: String): Boolean {
        navigator.navigateTo(url) {
            // postValue works from any thread. If several values are posted before the main thread
            // runs, observers see only the last one.
            uriLiveData.postValue(NavigatorUtils.addExtraParams(it))
        }
        return true
    }

    override fun onWebPageFinishedLoading(requestId: Int, url: String) {
        finishedLoadLiveData.postValue(Unit)
    }

    /**
     * Errors are only logged as an analytics event here. Nothing is posted to showErrorLiveData,
     * so the UI is not told.
     */
    override fun onWebPageReceivedError(requestId: Int, errorCode: Int, description: String) {
        googleTagManager.trackAnalyticsEvent(
            screenName = ScreenNameTag.WebView(),
            category = EventCategoryTag.WebView(),
            action = EventActionTag.WebView(),
            label = EventLabelTag.WebView(
                errorCode = errorCode,
                description = description,
            )
        )
    }

    fun onLoadUri(contentUri: String) {
        // An empty or whitespace-only URI such as "   " fails this check and posts to the error
        // stream instead of loading.
        if (contentUri.isNotEmpty() && contentUri.isNotBlank()) {
            uriLiveData.postValue(contentUri)
        } else {
            showErrorLiveData.postValue(Unit)
        }
    }

    /**
     * The use case's Flow is returned uncollected, so the caller decides when and where it is
     * collected.
     */
    fun getAppTheme(): Flow<String> = newAppThemeUseCase.getAppTheme()

    fun uriLv(): LiveData<String> = this.uriLiveData

    fun showErrorLv(): LiveData<Unit> = this.showErrorLiveData

    fun finishedLoadLv(): LiveData<Unit> = this.finishedLoadLiveData
}
