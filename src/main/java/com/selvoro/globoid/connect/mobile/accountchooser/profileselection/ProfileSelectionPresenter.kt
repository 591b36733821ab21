/*
 * Drives the profile selection screen. Calling start shows a loading state, fetches the grid from
 * the interactor on the IO dispatcher and passes the result to the view. The profile management
 * button is set up only when at least one kid entry exists. An add-profile button is appended
 * while the grid holds fewer than MAX_PROFILES_ON_GRID entries. Any failure other than
 * cancellation hides the loading state and shows an error. Separate methods publish analytics
 * events and read the app name from settings.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.profileselection

import com.selvoro.globoid.connect.analytics.events.EventBus
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.globoid.connect.core.GloboIdSettingsInstance
import com.selvoro.globoid.connect.core.model.GloboIDUser
import com.selvoro.globoid.connect.core.model.GloboIdConnectSettings
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItem
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemButton
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model.ProfileGridItemType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileSelectionPresenter(
    private val view: ProfileSelectionContracts.View,
    private val interactor: ProfileSelectionContracts.Interactor,
    private val settings: GloboIdConnectSettings = GloboIdSettingsInstance.getGloboIdSettings()
) : ProfileSelectionContracts.Presenter {
    override fun publishHitEventCreateKidProfile() {
        EventBus.publisher.publish(HitEventType.ACCOUNT_CHOOSER_CREATE_KID_PROFILE)
    }

    override fun publishScreenViewEvent() {
        EventBus.publisher.publish(ScreenViewEventType.ACCOUNT_CHOOSER_PROFILE_SELECTION)
    }

    override suspend fun start(globoIDUser: GloboIDUser?) {
        view.showLoading()
        loadProfilesGrid(globoIDUser = globoIDUser)
    }

    override fun getAppName(): String {
        return settings.productSettings.productName
    }

    private suspend fun loadProfilesGrid(globoIDUser: GloboIDUser?) {
        // The view calls below run after withContext returns, so they happen back on the caller's
        // dispatcher, not on IO.
        try {
            val profilesList =
                withContext(Dispatchers.IO) { interactor.loadProfilesGrid(globoIDUser = globoIDUser) }

            // This condition is true when the list holds at least one KID-type entry; only kid
            // entries are passed to the view.
            if (!gridNotContainProfiles(profilesList)) {
                val kidProfiles = profilesList.filterIsInstance<ProfileGridItemKid>()
                view.setupProfileManagementButton(kidProfiles)
            }

            // With 3 entries the add button makes 4 grid items; with 4 entries, the limit, no
            // button is added.
            if (profilesList.size < MAX_PROFILES_ON_GRID) {
                view.populateProfilesGrid(appendAddButtonOnGrid(profilesList))
            } else {
                view.populateProfilesGrid(profilesList)
            }

            view.hideLoading()
        } catch (exception: CancellationException) {
            throw exception
        } catch (ignore: Throwable) {
            // The loading state is hidden before the error is shown, matching the success path.
            view.hideLoading()
            view.showError()
        }
    }

    /**
     * Returns true when no entry has type KID, including for an empty list.
     */
    private fun gridNotContainProfiles(profilesList: List<ProfileGridItem>) =
        profilesList.firstOrNull { it.type == ProfileGridItemType.KID } == null

    /**
     * The input list is left unchanged; a new list with the button last is returned.
     */
    private fun appendAddButtonOnGrid(profilesList: List<ProfileGridItem>): List<ProfileGridItem> {
        val addProfileButton = ProfileGridItemButton()
        val fullProfilesList = mutableListOf<ProfileGridItem>()
        fullProfilesList.addAll(profilesList)
        fullProfilesList.add(addProfileButton)
        return fullProfilesList
    }

    companion object {
        const val MAX_PROFILES_ON_GRID = 4
    }
}
