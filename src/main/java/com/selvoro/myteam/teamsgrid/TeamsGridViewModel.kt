/*
 * Drives a team picker grid. It loads groups of teams (Mosaic) from a use case, exposes them and
 * one-shot UI signals through LiveData, and sends analytics events tagged with where the grid was
 * opened. onInitTeams first signals the shimmer, then posts either the list or an error.
 * onTeamSelected either confirms at once or, in two-step mode, toggles the confirm button,
 * publishes the pending choice and clears isSelected on the other teams in the stored list.
 * Location is an Int compared with TeamsGridFragment.OpenLocation ordinals, and a MENU opening
 * skips the view and select events.
 */
package com.selvoro.myteam.teamsgrid

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.domain.entity.mosaicteams.Mosaic
import com.selvoro.core.domain.entity.mosaicteams.Team
import com.selvoro.core.domain.usecase.mosaicteams.MosaicTeamsUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.core.survey.SurveyManager
import com.selvoro.myteam.model.TeamSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TeamsGridViewModel(
    private val mosaicTeamsUseCase: MosaicTeamsUseCase,
    private val googleTagManager: GoogleTagManager,
    private val surveyManager: SurveyManager
) : BaseViewModel() {

    /**
     * Holds the last loaded groups. updateTeamGroups and hasItemSelected read its value, so both
     * see nothing until onInitTeams has succeeded.
     */
    private val teamsLiveData: MutableLiveData<List<Mosaic>> = MutableLiveData()
    private val teamSelectedLiveData: MutableLiveData<TeamSelected> = MutableLiveData()
    /**
     * Show and hide are separate Unit streams, so observers react to each emission rather than to
     * a stored flag.
     */
    private val visibleTeamButton: MutableLiveData<Unit> = MutableLiveData()
    private val hiddenTeamButton: MutableLiveData<Unit> = MutableLiveData()
    private val teamConfirmedLiveData: MutableLiveData<Team> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Unit> = MutableLiveData()
    private val shimmerLiveData: MutableLiveData<Unit> = MutableLiveData()
    private val teamConfirmedForMyTeamFeedLiveData: MutableLiveData<Team> = MutableLiveData()

    companion object {
        private const val FIRST_DIVISION_NAME = "Série A"
        private const val SECOND_DIVISION_NAME = "Série B"
        private const val FIRST_DIVISION_NAME_TRACKING = "serie-a"
        private const val SECOND_DIVISION_NAME_TRACKING = "serie-b"
        private const val EUROPE_DIVISION_NAME_TRACKING = "europa"
    }

    /**
     * Unlike the view event, this close event is sent for every location, MENU included.
     */
    fun trackCloseBtn(location: Int) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TeamsGridCustomization(),
            action = EventActionTag.TeamsGridClose(),
            label = EventLabelTag.TeamsGridEmpty(),
            property = EventPropertyTag.TeamsGridLocation(getOpeningFromLocation(location))
        )
    }

    fun trackingTeamsGridOrigin(location: Int) {
        if (location != TeamsGridFragment.OpenLocation.MENU.ordinal) {
            googleTagManager.trackEventToAllServices(
                screenName = null,
                category = EventCategoryTag.TeamsGridCustomization(),
                action = EventActionTag.TeamsGridView(),
                label = EventLabelTag.TeamsGridEmpty(),
                property = EventPropertyTag.TeamsGridLocation(getOpeningFromLocation(location))
            )
        }
    }

    /**
     * ONBOARDING's ordinal maps to "initial onboarding". Any other Int, including MENU's ordinal
     * or an out-of-range value, falls through to "team content pill".
     */
    private fun getOpeningFromLocation(location: Int) = when (location) {
        TeamsGridFragment.OpenLocation.ONBOARDING.ordinal -> "initial onboarding"
        TeamsGridFragment.OpenLocation.BOTTOM_BAR.ordinal -> "bottom bar"
        else -> "team content pill"
    }

    private fun initShimmers() {
        shimmerLiveData.postValue(Unit)
    }

    fun onInitTeams() {
        initShimmers()
        // Launches on a new scope built from the coroutineContext inherited from BaseViewModel, so
        // its lifetime follows that context's Job. postValue is used because the body may not run
        // on the main thread.
        CoroutineScope(coroutineContext).launch {
            // On Failure, teamsLiveData keeps its previous value and only the error signal fires.
            when (
                val teamsResult = mosaicTeamsUseCase.execute()
            ) {
                is SuspendableResult.Success -> teamsLiveData.postValue(teamsResult.unwrap())
                is SuspendableResult.Failure -> errorLiveData.postValue(Unit)
            }
        }
    }

    fun onLogin() {
        // Runs the survey login on the Default dispatcher inside viewModelScope, so it is
        // cancelled when the ViewModel is cleared. The async/await pair just waits for that single
        // call.
        viewModelScope.launch(Dispatchers.Default) {
            async {
                surveyManager.onLogin()
            }.await()
        }
    }

    fun onLoginOrCreateAccountClickTracking(location: Int) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TeamsGridCustomization(),
            action = EventActionTag.TeamsGridPopLogin(),
            label = EventLabelTag.TeamsGridLoginOrCreateAccount(),
            property = EventPropertyTag.TeamsGridLocation(getOpeningFromLocation(location))
        )
    }

    fun onRefuseLoginNotNowTracking(location: Int) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TeamsGridCustomization(),
            action = EventActionTag.TeamsGridPopLogin(),
            label = EventLabelTag.TeamsGridRefuseNotNow(),
            property = EventPropertyTag.TeamsGridLocation(getOpeningFromLocation(location))
        )
    }

    fun onTeamConfirmed(groupName: String, teamConfirmed: Team, location: Int) {
        // A MENU opening sends no select event, but the confirmation is still posted.
        if (location != TeamsGridFragment.OpenLocation.MENU.ordinal) {
            onTeamConfirmedTracking(groupName, teamConfirmed, location)
        }

        teamConfirmedLiveData.postValue(teamConfirmed)
    }

    fun teamConfirmedLv(): LiveData<Team> {
        return teamConfirmedLiveData
    }

    fun teamConfirmedForMyTeamFeedFeedLv(): LiveData<Team> {
        return teamConfirmedForMyTeamFeedLiveData
    }

    fun onTeamSelected(
        groupName: String,
        teamSelected: Team?,
        confirmSelection: Boolean,
        location: Int
    ) {
        // A null team makes the call a no-op.
        teamSelected ?: return

        // When confirmSelection is false, one tap confirms directly. When it is true, the choice
        // is only staged until the user confirms.
        if (confirmSelection.not()) {
            onTeamConfirmed(groupName, teamSelected, location)
        } else {
            // Uses isSelected as it stands on entry, so the team's flag must already reflect the
            // tap.
            handleButtonState(teamSelected.isSelected)
            // Uses setValue, not postValue, so this path must run on the main thread.
            // updateTeamGroups below also reads and writes value synchronously.
            teamSelectedLiveData.value =
                TeamSelected(groupName, teamSelected)
            updateTeamGroups(teamSelected)
        }
    }

    private fun onTeamConfirmedTracking(groupName: String, teamConfirmed: Team, location: Int) {
        // For example, "Série B" becomes "serie-b". Any other group name, even an unknown one, is
        // tagged "europa". The label also carries the team slug in lower case.
        val tagDivisionName = when (groupName) {
            FIRST_DIVISION_NAME -> FIRST_DIVISION_NAME_TRACKING
            SECOND_DIVISION_NAME -> SECOND_DIVISION_NAME_TRACKING
            else -> EUROPE_DIVISION_NAME_TRACKING
        }
        googleTagManager
            .trackEventToAllServices(
                screenName = null,
                category = EventCategoryTag.TeamsGridCustomization(),
                action = EventActionTag.TeamsGridSelect(),
                label = EventLabelTag.TeamsGridGroupAndTeamSelected(
                    tagDivisionName,
                    teamConfirmed.slug.lowercase()
                ),
                property = EventPropertyTag.TeamsGridLocation(getOpeningFromLocation(location))
            )
    }

    private fun updateTeamGroups(teamSelected: Team) {
        // With nothing loaded, an empty list is used and the reassignment below publishes it.
        val mosaics: List<Mosaic> = teamsLiveData.value ?: mutableListOf()
        // map is used only for its side effects. The Team objects are mutated in place, and any
        // team equal to teamSelected keeps its flag.
        mosaics.map { mosaic ->
            mosaic.teams.map { team ->
                if (team != teamSelected) {
                    team.isSelected = false
                }
            }
        }
        // Reassigning the same list instance re-notifies observers, so the grid redraws with the
        // cleared flags.
        teamsLiveData.value = mosaics
    }

    @VisibleForTesting
    fun handleButtonState(selected: Boolean) {
        if (selected) {
            visibleTeamButton.postValue(Unit)
        } else {
            hiddenTeamButton.postValue(Unit)
        }
    }

    fun teamsLiveDataLv(): LiveData<List<Mosaic>> {
        return teamsLiveData
    }

    fun teamSelectedLv(): LiveData<TeamSelected> {
        return teamSelectedLiveData
    }

    fun visibleTeamButtonLv(): LiveData<Unit> {
        return visibleTeamButton
    }

    fun hiddenTeamButtonLv(): LiveData<Unit> {
        return hiddenTeamButton
    }

    fun errorMessageLv(): LiveData<Unit> {
        return errorLiveData
    }

    fun initShimmerLv(): LiveData<Unit> {
        return shimmerLiveData
    }

    fun hasItemSelected(): Boolean {
        // True if any team in any group is flagged. False when nothing has been loaded.
        return teamsLiveData.value.orEmpty().any { mosaic ->
            mosaic.teams.any { team ->
                team.isSelected
            }
        }
    }

    fun chooseButtonColor(
        primaryColorHex: String?,
        secondaryColorHex: String?,
        colorBackground: String
    ) =
        if (primaryColorHex.equals(colorBackground, ignoreCase = true)) {
            secondaryColorHex ?: ""
        } else {
            primaryColorHex ?: ""
        }
}
