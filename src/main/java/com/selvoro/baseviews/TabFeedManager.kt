/*
 * Fetches the editorial tabs for a URL and reports the result through one of three LiveData
 * streams. A coroutine launched in the caller's scope calls the use case and folds its result.
 * Results with enough tabs go to tabsLiveData, too few tabs post the URL to noTabsLiveData, and a
 * failure logs the error and posts the URL to onError.
 */
package com.selvoro.baseviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.usecase.editorialtabs.EditorialTabsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import timber.log.Timber

class TabFeedManager(private val editorialTabsUseCase: EditorialTabsUseCase) : KoinComponent {


    private val _tabsLiveData = MutableLiveData<EditorialTabs>()
    val tabsLiveData : LiveData<EditorialTabs>
        get() = _tabsLiveData

    private val _noTabsLiveData = MutableLiveData<String>()
    val noTabsLiveData : LiveData<String>
        get() = _noTabsLiveData

    private val _onError = MutableLiveData<String>()
    val onError : LiveData<String>
        get() = _onError

    /**
     * The caller's scope owns the coroutine, so cancelling that scope stops the fetch. postValue
     * lets the result be delivered from a background thread.
     */
    fun onSetupTabs(url: String, coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            editorialTabsUseCase.getEditorialTabs(url)
                .fold(
                    { tab ->
                        if (tab.tabs.size >= MIN_TABS_TO_SHOW) _tabsLiveData.postValue(tab)
                        else _noTabsLiveData.postValue(url)
                    },
                    { error ->
                        Timber.e("Error when checking editorial tabs for url: $url error msg: ${error.message}")
                        // On an error only the url is posted, and the error message goes to the
                        // log.
                        _onError.postValue(url)
                    }
                )
        }
    }

    companion object {
        private const val MIN_TABS_TO_SHOW = 2
    }
}
