/*
 * Backs a team feed header: it decides whether a live section shows, loads team highlights, sends
 * header taps to navigation with analytics events, and controls a personalization tooltip. Each
 * resume re-runs the live check, which posts its result to the screen and also stores it as a
 * custom dimension and in preferences. The tooltip depends on two preference flags that are read
 * once at construction, and onPause hides it and marks it as shown in storage.
 */
package com.selvoro.feed

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.domain.entity.TeamHighlights
import com.selvoro.domain.usecase.PreFeedUseCase
import com.selvoro.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.domain.usecase.highlightheader.HighlightHeaderUseCase
import com.selvoro.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.navigation.Navigator
import com.selvoro.navigation.data.SharedPreferencesManager
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

/**
 * Collaborators come in through the constructor. The four private mutable holders below are
 * exposed only through read-only LiveData getters.
 */
class PreFeedViewModel(
    private val liveEventsUseCase: LiveEventsUseCase,
    private val highlightHeaderUseCase: HighlightHeaderUseCase,
    private val customDimensionUseCase: CustomDimensionUseCase,
    private val myTeamUseCase: GetMyTeamUseCase,
    private val navigator: Navigator,
    private val googleTagManager: GoogleTagManager,
    private val preFeedUseCase: PreFeedUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager
) : BaseViewModel(), KoinComponent {

  /**
   * Every update in this class uses postValue, so values can be set off the main thread and reach
   * observers later.
   */
  private val _showHomeLiveLiveData: MutableLiveData<Boolean> = MutableLiveData()
  private val _highlightHeaderLiveData: MutableLiveData<TeamHighlights> = MutableLiveData()
  private val _showPlaceHolderTeamLiveData: MutableLiveData<Boolean> = MutableLiveData()
  private val _showPersonalizationTooltip: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * Both flags are cached once when the view model is created. Nothing here changes
   * isOnboardingEnabled afterwards, and showEmptyPreferencesTooltip is cleared only in onPause.
   */
  private var isOnboardingEnabled = sharedPreferencesManager.isOnboardingEnabled()
  private var showEmptyPreferencesTooltip =
    sharedPreferencesManager.shouldShowEmptyPreferencesTooltip()
  val showHomeLiveLiveData: LiveData<Boolean>
    get() = _showHomeLiveLiveData

  val highlightHeaderLiveData: LiveData<TeamHighlights>
    get() = _highlightHeaderLiveData

  val showPlaceHolderTeamLiveData: LiveData<Boolean>
    get() = _showPlaceHolderTeamLiveData

  val showPersonalizationTooltip: LiveData<Boolean>
    get() = _showPersonalizationTooltip

  /**
   * Running the check on every resume refreshes live visibility when the user returns to the
   * screen.
   */
  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    requestShouldShowHomeLive()
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    // Checks the stored flag as well as the cached field, so the tooltip is hidden and marked as
    // shown on the first pause after it becomes eligible, whether or not it was displayed, and the
    // cached field is cleared too when a tooltip button already marked it as shown.
    if (showEmptyPreferencesTooltip || sharedPreferencesManager.shouldShowEmptyPreferencesTooltip()) {
      _showPersonalizationTooltip.postValue(false)
      showEmptyPreferencesTooltip = false
      sharedPreferencesManager.setEmptyPreferencesTooltipAlreadyShown()
    }
  }

  /**
   * The same boolean goes to three places in order: the observers, the custom dimension, and the
   * persisted preference.
   */
  fun requestShouldShowHomeLive() {
    launch {
      val shouldShowHomeLive = liveEventsUseCase.shouldDisplay()
      _showHomeLiveLiveData.postValue(shouldShowHomeLive)
      customDimensionUseCase.saveHomeLiveVisibilityCD(shouldShowHomeLive)
      setIsHomeLiveShowingUp(shouldShowHomeLive)
    }
  }

  fun getTeamHighlights(hasHomeLive: Boolean) {
    viewModelScope.launch {
      // A null result posts nothing, so observers keep the previous header value.
      highlightHeaderUseCase.getTeamHighlights(hasHomeLive)?.let {
        _highlightHeaderLiveData.postValue(it)
      }
    }
  }

  fun onTransmissionButtonClick(transmissionUrl: String) {
    trackHighlightHeader(transmissionUrl, isMulticontent = false)
    navigator.navigateTo(transmissionUrl)
  }

  /**
   * The click is tracked before navigating. When true, the personalization flow opens; when false,
   * the teams grid opens with OPEN_LOCATION set to 2 in its bundle.
   */
  fun onChangeTeamButtonClick(shouldShowPersonalization: Boolean) {
    googleTagManager.trackEventToAllServices(
        null,
        EventCategoryTag.TeamContentArea(),
        EventActionTag.ActionClick(),
        EventLabelTag.HomeTeamCustomizeTeam()
    )
    if (shouldShowPersonalization) {
      navigator.navigateTo("com.selvoro.personalization.ui.flow.PersonalizationFlowActivity")
    } else {
      val bundle = Bundle()
      bundle.putInt(OPEN_LOCATION, OPEN_LOCATION_VALUE)
      navigator.navigateTo("com.selvoro.myteam.teamsgrid.TeamsGridActivity", bundle)
    }
  }

  fun onHomeTeamHighlightNewsClick(url: String) {
    trackHighlightHeader(url, isMulticontent = true)
    navigator.navigateTo(url)
  }

  /**
   * Returns true when execute() yields no team, meaning the header should show a placeholder.
   */
  fun setupHeaderPlaceHolderTeam(): Boolean = myTeamUseCase.execute() == null

  fun onPersonalizationTooltipBtnClick() {
    navigator.navigateTo("com.selvoro.personalization.ui.flow.PersonalizationFlowActivity")
  }

  /**
   * Posts true only when both cached flags are true. For example, with onboarding disabled it
   * posts false even if the tooltip was never shown.
   */
  fun shouldShowEmptyPreferencesTooltip() {
    val shouldShowTooltip = isOnboardingEnabled && showEmptyPreferencesTooltip
    _showPersonalizationTooltip.postValue(shouldShowTooltip)
  }

  /**
   * Only the stored flag is updated; the cached field stays true until the next onPause. A call to
   * shouldShowEmptyPreferencesTooltip before then can still post true.
   */
  fun setPreferencesTooltipAsAlreadyShown() {
    sharedPreferencesManager.setEmptyPreferencesTooltipAlreadyShown()
  }

  private fun setIsHomeLiveShowingUp(shouldDisplay: Boolean) {
      sharedPreferencesManager.setIsHomeLiveShowingUp(shouldDisplay)
  }

  /**
   * Shared by both header click handlers. isMulticontent selects the label, and the tapped URL is
   * attached as an event property.
   */
  private fun trackHighlightHeader(url: String, isMulticontent: Boolean) {
    googleTagManager.trackEventToAllServices(
        null,
        EventCategoryTag.TeamContentArea(),
        EventActionTag.ActionClick(),
        if (isMulticontent) {
          EventLabelTag.HomeTeamMultiContentLabel()
        } else {
          EventLabelTag.HomeTeamTransmissionLabel()
        },
        EventPropertyTag.HomeTeamContentUrl(url)
    )
  }

  /**
   * Uses the same category and label choice as trackHighlightHeader, but with a view action and no
   * URL property.
   */
  fun trackHighlightHeaderScreenView(isMulticontent: Boolean) {
    googleTagManager.trackEventToAllServices(
        null,
        EventCategoryTag.TeamContentArea(),
        EventActionTag.TeamContentView(),
        if (isMulticontent) {
          EventLabelTag.HomeTeamMultiContentLabel()
        } else {
          EventLabelTag.HomeTeamTransmissionLabel()
        }
    )
  }

  companion object {
      /**
       * Key and value placed in the bundle sent to the teams grid from onChangeTeamButtonClick.
       */
      const val OPEN_LOCATION = "OPEN_LOCATION"
      const val OPEN_LOCATION_VALUE = 2
  }
}
