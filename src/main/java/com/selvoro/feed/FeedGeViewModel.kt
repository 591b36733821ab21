/*
 * Backs a feed screen with a collapsible header and editorial tabs, and exposes its state to the
 * view as read-only LiveData over private mutable fields. The view reports each scroll delta to
 * updateScrollCount, which adds it to a running total and may toggle showCollapsibleHeader.
 * getEditorialData loads tabs in viewModelScope. On success it posts to either tabsLiveData or
 * noTabsLiveData, and always to editorialInfo. On failure it posts to onError.
 */
package com.selvoro.feed

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseFeedViewModel
import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.usecase.editorialtabs.EditorialTabsUseCase
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.domain.usecase.mosaicteams.SaveMyTeamUseCase
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import timber.log.Timber

class FeedGeViewModel(
    private val editorialTabsUseCase: EditorialTabsUseCase,
    private val getMyTeamUseCase: GetMyTeamUseCase,
    private val saveMyTeamUseCase: SaveMyTeamUseCase,
) : BaseFeedViewModel(), KoinComponent {
    var alreadyShowTouchPoint = false

    private val mutableEditorialInfo = MutableLiveData<EditorialTabs>()
    private val mutableTabsLiveData = MutableLiveData<EditorialTabs>()
    private val mutableNoTabsLiveData = MutableLiveData<Unit>()
    private val mutableOnError = MutableLiveData<Unit>()
    private val mutableShowCollapsibleHeader = MutableLiveData(true)
    /**
     * Running sum of every reported dy, so it goes negative when the view scrolls up more than it
     * scrolled down.
     */
    private var scrollCount: Int = 0
    /**
     * Taken from the system resources, so this is the full display height in pixels rather than
     * this view's height.
     */
    val viewportHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    val editorialInfo: LiveData<EditorialTabs> = mutableEditorialInfo
    val tabsLiveData: LiveData<EditorialTabs> = mutableTabsLiveData
    val noTabsLiveData: LiveData<Unit> = mutableNoTabsLiveData
    val onError: LiveData<Unit> = mutableOnError
    val showCollapsibleHeader: LiveData<Boolean> = mutableShowCollapsibleHeader

    fun getScrollCount() = scrollCount

    /**
     * Each branch fires only when the header's state would actually change. A dy of 0 or less
     * shows the header, and a dy of 48 or more hides it. A dy of 30 leaves the header as it is, 60
     * hides it and -5 shows it again. Because postValue applies later, value can still hold the
     * old state if this is called again before the posted update lands.
     */
    fun updateScrollCount(dy: Int) {
        scrollCount += dy
        when {
            (mutableShowCollapsibleHeader.value != true && dy <= SCROLL_TO_SHOW) -> {
                mutableShowCollapsibleHeader.postValue(true)
            }
            (mutableShowCollapsibleHeader.value != false && dy >= SCROLL_TO_HIDE) -> {
                mutableShowCollapsibleHeader.postValue(false)
            }
        }
    }

    /**
     * Tab sets with two or more entries go to tabsLiveData and smaller ones go to noTabsLiveData.
     * For example, one tab posts only Unit there. editorialInfo is posted in both success cases.
     */
    fun getEditorialData(url: String) {
        viewModelScope.launch {
            editorialTabsUseCase.getEditorialTabs(url).fold({ editorialTabs ->
                if (editorialTabs.tabs.size >= MIN_TABS_TO_SHOW) {
                    mutableTabsLiveData.postValue(editorialTabs)
                } else {
                    mutableNoTabsLiveData.postValue(Unit)
                }
                mutableEditorialInfo.postValue(editorialTabs)
            }, { error ->
                Timber.e("Error when checking editorial tabs for url: $url error msg: ${error.message}")
                mutableOnError.postValue(Unit)
            })
        }
    }

    /**
     * A team counts as selected whenever getMyTeamUseCase returns any non-null value.
     */
    fun hasTeamSelected(): Boolean {
        return getMyTeamUseCase.execute() != null
    }

    companion object {
        private const val SCROLL_TO_HIDE = 48
        private const val SCROLL_TO_SHOW = 0
        private const val MIN_TABS_TO_SHOW = 2
        private const val GET_PERSONALIZATION = "GET_PERSONALIZATION"
    }
}
