/*
 * Keeps the live tracker's display flags and URL in a SavedStateHandle and exposes each one as a
 * StateFlow, so the values survive process recreation. setInitialData seeds the enabled flag, the
 * URL and the two availability flags once per instance. After that, enable and disable change the
 * flags after a 2000 ms pause inside viewModelScope. Page callbacks hide the web view when a load
 * starts and show it again on commit. The first commit also decides whether the field is shown, so
 * fieldIsVisible becomes true only after a first commit has been recorded.
 */
package com.selvoro.confront.presentation.components.livetracker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.domain.entity.PeriodId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class LiveTrackerViewModel(
    private val handle: SavedStateHandle
) : ViewModel() {

    /**
     * onPageCommitVisible reads this flag on the first commit to decide whether the field is
     * shown.
     */
    val isEnabled: StateFlow<Boolean> = handle.getStateFlow(IS_ENABLED_KEY, IS_ENABLED_DEFAULT)

    val containerIsVisible: StateFlow<Boolean> = handle.getStateFlow(CONTAINER_IS_VISIBLE_KEY, CONTAINER_IS_VISIBLE_DEFAULT)
    val fieldIsAvailable: StateFlow<Boolean> = handle.getStateFlow(FIELD_IS_AVAILABLE_KEY, IS_AVAILABLE_DEFAULT)
    val fieldIsVisible: StateFlow<Boolean> = handle.getStateFlow(FIELD_IS_VISIBLE_KEY, FIELD_IS_VISIBLE_DEFAULT)
    val fieldWebViewIsVisible: StateFlow<Boolean> =
        handle.getStateFlow(FIELD_WEBVIEW_IS_VISIBLE_KEY, FIELD_WEBVIEW_IS_VISIBLE_DEFAULT)

    // Create a state to hold the URL
    val url: StateFlow<String> = handle.getStateFlow(URL_KEY, URL_DEFAULT)

    private val firstWebCommitOccurred: StateFlow<Boolean> =
        handle.getStateFlow(FIRST_WEB_COMMIT_OCCURRED_KEY, FIRST_WEB_COMMIT_OCCURRED_DEFAULT)

    /**
     * This is a plain field, not stored in the handle. After process recreation a new instance
     * accepts setInitialData again and overwrites the restored values.
     */
    private var initialDataIsLoaded = false

    private fun checkContainerIsAvailable(periodId: PeriodId?) {
        // For example, POS_JOGO or a null period hides the container, and any other period shows
        // it.
        handle[CONTAINER_IS_VISIBLE_KEY] = periodId != null &&
                periodId != PeriodId.POS_JOGO
    }

    private fun checkFieldIsAvailable(url: String?, periodId: PeriodId?) {
        // This is true only for a non-null url and one of the five listed periods. For example,
        // POS_JOGO gives false even when a URL is present.
        handle[FIELD_IS_AVAILABLE_KEY] = url != null && periodId != null && when (periodId) {
            PeriodId.PRIMEIRO_TEMPO,
            PeriodId.SEGUNDO_TEMPO,
            PeriodId.PRIMEIRO_TEMPO_PRORROGACAO,
            PeriodId.SEGUNDO_TEMPO_PRORROGACAO,
            PeriodId.PRORROGACAO -> true

            else -> false
        }
    }

    fun disable() {
        // If the ViewModel is cleared before the delay ends, the coroutine is cancelled and both
        // flags stay unchanged.
        viewModelScope.launch {
            delay(DELAY_TO_EXPAND_ANIMATION)
            handle[FIELD_IS_VISIBLE_KEY] = false
            handle[IS_ENABLED_KEY] = false
        }
    }

    fun enable() {
        viewModelScope.launch {
            // This is set at once, before the delay, and overrides whatever checkFieldIsAvailable
            // computed.
            handle[FIELD_IS_AVAILABLE_KEY] = true
            delay(DELAY_TO_EXPAND_ANIMATION)
            // The flag is read after the delay, so a commit that arrives during the wait is still
            // seen. In that case onPageCommitVisible stored isEnabled while it was still false,
            // and this branch shows the field anyway.
            val firstWebCommitOccurred = firstWebCommitOccurred.value
            if(firstWebCommitOccurred) {
                handle[FIELD_IS_VISIBLE_KEY] = true
            }

            handle[IS_ENABLED_KEY] = true
        }
    }

    fun onPageCommitVisible() {
        val firstWebCommitOccurred = firstWebCommitOccurred.value
        // The field is shown on the first commit only while the tracker is enabled. Later commits
        // just show the web view again.
        if (firstWebCommitOccurred.not()) {
            handle[FIRST_WEB_COMMIT_OCCURRED_KEY] = true
            handle[FIELD_IS_VISIBLE_KEY] = isEnabled.value
        }
        handle[FIELD_WEBVIEW_IS_VISIBLE_KEY] = true
    }

    fun onPageStart() {
        // The web view is hidden on every page start and shown again by onPageCommitVisible.
        handle[FIELD_WEBVIEW_IS_VISIBLE_KEY] = false
    }

    fun setInitialData(isEnabled: Boolean, url: String?, periodId: PeriodId?) {
        // Later calls are ignored even when they pass different arguments.
        if (initialDataIsLoaded) return

        handle[IS_ENABLED_KEY] = isEnabled
        handle[URL_KEY] = url.orEmpty()
        checkContainerIsAvailable(periodId)
        // This receives the raw nullable url, so availability depends on whether the argument was
        // null, not on the stored value.
        checkFieldIsAvailable(url, periodId)
        initialDataIsLoaded = true
    }
}

private const val IS_ENABLED_KEY = "is_enabled"
private const val FIELD_IS_VISIBLE_KEY = "field_is_visible"
private const val FIELD_WEBVIEW_IS_VISIBLE_KEY = "field_webview_is_visible"
private const val URL_KEY = "url"
private const val FIELD_IS_AVAILABLE_KEY = "field_is_available"
private const val FIRST_WEB_COMMIT_OCCURRED_KEY = "first_web_commit"
private const val CONTAINER_IS_VISIBLE_KEY = "container_is_visible"

private const val CONTAINER_IS_VISIBLE_DEFAULT = false
private const val IS_ENABLED_DEFAULT = false
private const val FIELD_WEBVIEW_IS_VISIBLE_DEFAULT = false
private const val FIELD_IS_VISIBLE_DEFAULT = false
private const val URL_DEFAULT = ""
private const val IS_AVAILABLE_DEFAULT = false
private const val FIRST_WEB_COMMIT_OCCURRED_DEFAULT = false

private const val DELAY_TO_EXPAND_ANIMATION = 2000L
