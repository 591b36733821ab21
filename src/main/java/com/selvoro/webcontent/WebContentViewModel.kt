/*
 * Turns a requested content URI and WebView callbacks into LiveData events for the screen. A blank
 * URI posts an error event, and any other URI is posted for loading. A finished load posts a
 * completion event, and load errors become an analytics event. Each link the page tries to follow
 * goes to the navigator, which may post a URL back through the same URI stream.
 */
package com.selvoro.webcontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import com.selvoro.navigation.Navigator
import com.selvoro.navigation.utils.NavigatorUtils

internal class WebContentViewModel(
    private val navigator: Navigator,
    private val googleTagManager: GoogleTagManager
) : ViewModel(), WebClient {

    private val showErrorLiveData = MutableLiveData<Unit>()
    fun showErrorLv(): LiveData<Unit> = showErrorLiveData

    private val uriLiveData = MutableLiveData<String>()
    fun uriLv(): LiveData<String> = uriLiveData

    private val finishedLoadLiveData = MutableLiveData<Unit>()
    fun finishedLoadLv(): LiveData<Unit> = finishedLoadLiveData

    /**
     * Blank covers empty and whitespace-only text, so " " posts to the error stream, not the URI
     * stream; postValue lets this run off the main thread.
     */
    fun onLoadUri(contentUri: String) {
        if (contentUri.isBlank()) {
            showErrorLiveData.postValue(Unit)
        } else {
            uriLiveData.postValue(contentUri)
        }
    }

    override fun onWebPageFinishedLoading(requestId: Int, url: String) {
        finishedLoadLiveData.postValue(Unit)
    }

    override fun onWebPageReceivedError(requestId: Int, errorCode: Int, description: String) {
        googleTagManager.trackAnalyticsEvent(
            ScreenNameTag.WebView(),
            EventCategoryTag.WebView(),
            EventActionTag.WebView(),
            EventLabelTag.WebView(errorCode, description)
        )
    }

    /**
     * Returning true stops the WebView from loading the URL itself. A load happens only if the
     * navigator calls the callback, and that URL passes through NavigatorUtils.addExtraParams
     * before it is posted to uriLiveData.
     */
    override fun onWebPageShouldOverrideUrlLoading(requestId: Int, url: String): Boolean {
        navigator.navigateTo(url) { contentUrl ->
            uriLiveData.postValue(NavigatorUtils.addExtraParams(contentUrl))
        }
        return true
    }
}
