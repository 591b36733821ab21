/*
 * Tracks which one-time tooltips, modals and badges the user has already seen. Persistent flags
 * live in SharedPreferences, where true or a missing key means still to show and writing false
 * marks the item done. Compose MutableState fields hold what is showing right now, so observing UI
 * recomposes when they change. showLoginTooltip and showPersonalizationTooltip check the stored
 * flag, raise the state and persist the done flag in one step, and personalization is held back
 * while the login tooltip state is true.
 */
package com.selvoro.appsplatform.main

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.selvoro.core.domain.usecase.installationmanager.IsItAlreadyInstalledUseCase
import org.koin.core.KoinComponent

class TooltipManager(
    private var sharedPreferences: SharedPreferences,
    itsAlreadyInstalledUseCase: IsItAlreadyInstalledUseCase
) : KoinComponent {

    private var showLoginTooltip: MutableState<Boolean> = mutableStateOf(false)
    private var showPersonalizationTooltip: MutableState<Boolean> = mutableStateOf(false)
    private var getIsUserVeteranStatus: MutableState<Boolean> =
        mutableStateOf(itsAlreadyInstalledUseCase.isUserVeteran())
    private var showNewHomeTeamsModal: MutableState<Boolean> = mutableStateOf(true)

    /**
     * False is the done value because the matching should-show getter defaults to true.
     */
    private fun setLoginTooltipToDone() = sharedPreferences.edit()
        .putBoolean(KEY_LOGIN_TOOLTIP_DONE, false).apply()

    /**
     * The first apply is Kotlin's scope function returning the editor; the second is Editor.apply,
     * which writes asynchronously.
     */
    private fun setPersonalizationTooltipToDone() =
        sharedPreferences.edit().apply {
            putBoolean(KEY_PERSONALIZATION_TOOLTIP_DONE, false)
        }.apply()

    private fun setShowNewHomeTeamsModalDone() =
        sharedPreferences.edit().apply {
            putBoolean(KEY_NEW_HOME_TEAMS_MODAL_DONE, false)
        }.apply()

    private fun setShowTooltipLogin(value: Boolean = true) {
        showLoginTooltip.value = value
    }

    private fun setShowTooltipNewHomeTeams(value: Boolean = true) {
        showNewHomeTeamsModal.value = value
    }

    private fun setShowTooltipPersonalization(value: Boolean = true) {
        showPersonalizationTooltip.value = value
    }

    /**
     * True until setDarkModeModalAsDone writes false.
     */
    val darkModeModalValue: Boolean
        get() = sharedPreferences.getBoolean(KEY_DARK_MODE_MODAL_VALUE, true)

    /**
     * Returns the same MutableState instance, so callers can read it and also write it.
     */
    val loginTooltipValue: MutableState<Boolean>
        get() = showLoginTooltip


    val personalizationTooltipValue: MutableState<Boolean>
        get() = showPersonalizationTooltip

    fun setDarkModeModalAsDone() = sharedPreferences.edit()
        .putBoolean(KEY_DARK_MODE_MODAL_VALUE, false).apply()

    /**
     * Sets the modal state through the helper's default argument of true and persists the modal's
     * done flag.
     */
    fun setNewHomeModalAsDone() {
        setShowTooltipNewHomeTeams()
        setShowNewHomeTeamsModalDone()
    }

    fun setNewHomeTeamsBadgeDone() {
        sharedPreferences.edit().apply {
            putBoolean(KEY_BADGE_NEW_HOME_TEAMS_DONE, false)
        }.apply()
    }

    /**
     * Each should-show getter returns true when its key has never been written.
     */
    fun shouldShowLoginTooltip() =
        sharedPreferences.getBoolean(KEY_LOGIN_TOOLTIP_DONE, true)

    fun shouldShowNewHomeTeamsBadge() =
        sharedPreferences.getBoolean(KEY_BADGE_NEW_HOME_TEAMS_DONE, true)

    fun shouldShowNewHomeTeamsModal() =
        sharedPreferences.getBoolean(KEY_NEW_HOME_TEAMS_MODAL_DONE, true)

    fun shouldShowPersonalizationTooltip() =
        sharedPreferences.getBoolean(KEY_PERSONALIZATION_TOOLTIP_DONE, true)

    /**
     * The state is raised and the flag persisted together, so later checks return false while the
     * state raised now stays true.
     */
    fun showLoginTooltip() {
        if (shouldShowLoginTooltip()) {
            setShowTooltipLogin()
            setLoginTooltipToDone()
        }
    }

    fun showPersonalizationTooltip() {
        // Example: if the login tooltip state is true, this call does nothing and the
        // personalization flag stays true, so a later call can still show it.
        if (shouldShowPersonalizationTooltip() && !loginTooltipValue.value) {
            setShowTooltipPersonalization()
            setPersonalizationTooltipToDone()
        }
    }
    /**
     * Renaming any key leaves previously stored done flags unread, so that item would show again.
     */
    companion object {
        private const val KEY_DARK_MODE_MODAL_VALUE = "KEY_DARK_MODE_MODAL_VALUE"
        private const val KEY_LOGIN_TOOLTIP_DONE = "tooltip_login_done"
        private const val KEY_NEW_HOME_TEAMS_MODAL_DONE = "modal_new_home_teams_done"
        private const val KEY_BADGE_NEW_HOME_TEAMS_DONE = "badge_new_home_teams_done"
        private const val KEY_PERSONALIZATION_TOOLTIP_DONE = "tooltip_done"
    }
}
