/*
 * Turns user actions and screen displays in the preference and onboarding flows into analytics
 * calls on one GoogleTagManager. Each event method makes a single trackEventToAllServices call
 * from a category, action and label tag, sometimes with a property. Each view method makes a
 * single trackView call with a screen name tag and a newly built Bundle of three string extras.
 * The class keeps no state beyond the injected manager, so methods can be called in any order and
 * any number of times, and each call reports exactly one event or view.
 */
package com.selvoro.personalization.utils

import android.os.Bundle
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.googletagmanager.tag.ScreenNameTag

/**
 * The manager is the only field. Every tag object is constructed anew inside each method, so no
 * tag instance is shared between two reported events.
 */
class PreferencesTracking(private val googleTagManager: GoogleTagManager) {

    /**
     * Shares its category and action with addPreferenceModalTracking. The EmptyOrNull label is
     * what separates this plain click from the modal click.
     */
    fun addPreferenceClickTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.AddPreferenceClick(),
            label = EventLabelTag.EmptyOrNull()
        )
    }

    /**
     * The entityType goes only into the property tag. Category, action and label are the same for
     * every type, so the property alone splits these events by type.
     */
    fun addPreferenceModalTracking(entityType: EntityType) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.AddPreferenceClick(),
            label = EventLabelTag.AddPreferenceModal(),
            property = EventPropertyTag.AddPreferenceModal(entityType)
        )
    }

    /**
     * View counterpart of addPreferenceModalTracking. It keeps the AddPreferenceModal label but
     * swaps the action to AddPreferenceView and sends no property.
     */
    fun addPreferenceModalView() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.AddPreferenceView(),
            label = EventLabelTag.AddPreferenceModal()
        )
    }

    /**
     * Uses the same EmptyOrNull label as the plain add click. Only the BackClick action tells the
     * two apart.
     */
    fun bottomBackClickTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BackClick(),
            label = EventLabelTag.EmptyOrNull()
        )
    }

    /**
     * Joins the slugs with " | ". For ["a", "b"] the property receives "a | b", a one-item list
     * gives that item with no separator, and an empty list gives an empty string. The { it }
     * transform leaves each element unchanged.
     */
    fun buttonAddChampionshipsClickTracking(slugList: List<String>) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BottomAddClick(),
            label = EventLabelTag.AddChampionships(),
            property = EventPropertyTag.AddChampionships(slugList.joinToString(" | ") { it })
        )
    }

    /**
     * Same join and action as the championships method, applied to names. Only the label and
     * property tag types differ.
     */
    fun buttonAddSportsClickTracking(nameList: List<String>) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BottomAddClick(),
            label = EventLabelTag.AddSports(),
            property = EventPropertyTag.AddSports(nameList.joinToString(" | ") { it })
        )
    }

    /**
     * Same join as the other add-button methods, applied to ids, so ["1", "2", "3"] becomes "1 | 2
     * | 3".
     */
    fun buttonAddTeamsClickTracking(idList: List<String>) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BottomAddClick(),
            label = EventLabelTag.AddTeams(),
            property = EventPropertyTag.AddTeams(idList.joinToString(" | ") { it })
        )
    }

    /**
     * This method, buttonDoItLaterModalTracking and confirmationExitModalView share the
     * OutOfPreference label. Only the action separates the three events.
     */
    fun buttonContinuePersonalizingModalTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.ContinuePersonalizingBottomClick(),
            label = EventLabelTag.OutOfPreference()
        )
    }

    /**
     * Uses the generic SecondaryBtnClick action, and the OutOfPreference label is what ties it to
     * the exit modal.
     */
    fun buttonDoItLaterModalTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.SecondaryBtnClick(),
            label = EventLabelTag.OutOfPreference()
        )
    }

    /**
     * The get-out methods pass EventPropertyTag.Empty() explicitly. Methods without a property
     * leave the argument out and rely on the default that trackEventToAllServices declares for it.
     */
    fun buttonGetOutChampionshipsClickTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BottomGetOutClick(),
            label = EventLabelTag.AddChampionships(),
            property = EventPropertyTag.Empty()
        )
    }

    /**
     * Differs from the championships and teams get-out methods only in the AddSports label.
     */
    fun buttonGetOutSportsClickTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BottomGetOutClick(),
            label = EventLabelTag.AddSports(),
            property = EventPropertyTag.Empty()
        )
    }

    /**
     * Differs from the other get-out methods only in the AddTeams label.
     */
    fun buttonGetOutTeamsClickTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.BottomGetOutClick(),
            label = EventLabelTag.AddTeams(),
            property = EventPropertyTag.Empty()
        )
    }

    /**
     * The screen name tag is fixed here, unlike the onboarding view methods, which take it from
     * the caller.
     */
    fun championshipsSelectionPreferenceScreenViewTracking() {
        googleTagManager.trackView(
            screenName = ScreenNameTag.ChampionshipsSelectionPreference(),
            extras = Bundle().apply {
                // The screen_name extra is a literal that is set apart from the ScreenNameTag
                // above. Editing one does not update the other.
                putString("screen_name", "preferencias | seletor de campeonatos")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    fun confirmationExitModalView() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.WithdrawalModalView(),
            label = EventLabelTag.OutOfPreference()
        )
    }

    /**
     * The whole entity goes into the label tag rather than a property. The add-button methods work
     * the other way and pass joined strings as properties.
     */
    fun deletePreferenceClickTracking(entity: Entity) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.DeletePreferenceClick(),
            label = EventLabelTag.DeletePreference(entity)
        )
    }

    /**
     * Reuses the EmptyOrNull label, so only EditHeartTeamClick distinguishes this event within the
     * AddPreference category.
     */
    fun editHeartTeamClickTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.AddPreference(),
            action = EventActionTag.EditHeartTeamClick(),
            label = EventLabelTag.EmptyOrNull()
        )
    }

    /**
     * The tooltip methods share the Onboarding category and the LoginTooltipConfirmation label.
     * Only the action differs between them.
     */
    fun loginConfirmationTooltipClickClose() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveTooltipClickClose(),
            label = EventLabelTag.LoginTooltipConfirmation()
        )
    }

    /**
     * Same category and label as the other tooltip methods, with the continue-without-saving
     * action.
     */
    fun loginConfirmationTooltipClickContinueWithoutSavePreferencesTrackingOnboarding() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveTooltipClickContinueWithoutSavePreferences(),
            label = EventLabelTag.LoginTooltipConfirmation()
        )
    }

    /**
     * Same category and label as the other tooltip methods, with the login-and-save action.
     */
    fun loginConfirmationTooltipClickLoginAndSavePreferencesTrackingOnboarding() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveTooltipClickLoginSavePreferences(),
            label = EventLabelTag.LoginTooltipConfirmation()
        )
    }

    /**
     * Reuses the LoginIncentiveModalView action that loginIncentiveModalView sends. The
     * LoginTooltipConfirmation label is what separates a tooltip view from a modal view.
     */
    fun loginConfirmationTooltipView() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveModalView(),
            label = EventLabelTag.LoginTooltipConfirmation()
        )
    }

    /**
     * Differs from loginIncentiveModalBClickLoginAndSavePreferencesTrackingOnboarding only in the
     * action tag.
     */
    fun loginIncentiveModalBClickContinueWithoutAccountTrackingOnboarding() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveModalClickContinueWithoutAccount(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    fun loginIncentiveModalBClickLoginAndSavePreferencesTrackingOnboarding() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveModalClickLoginSavePreferences(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    /**
     * This method and the Onboarding variant below send the same action and label. Only the
     * category (LoginIncentiveModal here, Onboarding there) tells them apart, so the caller has to
     * pick the method that matches its flow.
     */
    fun loginIncentiveModalClickCreateAccountTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.LoginIncentiveModal(),
            action = EventActionTag.LoginIncentiveModalClickCreateAccount(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    fun loginIncentiveModalClickCreateAccountTrackingOnboarding() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveModalClickCreateAccount(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    /**
     * Pairs with the next method in the same way the create-account methods pair: only the
     * category changes.
     */
    fun loginIncentiveModalClickOutsideTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.LoginIncentiveModal(),
            action = EventActionTag.IncentiveModalClickOutside(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    /**
     * Onboarding-category twin of loginIncentiveModalClickOutsideTracking.
     */
    fun loginIncentiveModalClickOutsideTrackingOnboarding() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.IncentiveModalClickOutside(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    /**
     * Non-onboarding twin of the method below. Action and label are identical.
     */
    fun loginIncentiveModalClickPersonalizeLaterTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.LoginIncentiveModal(),
            action = EventActionTag.LoginIncentiveModalClickPersonalizeLater(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    /**
     * Onboarding-category twin of loginIncentiveModalClickPersonalizeLaterTracking.
     */
    fun loginIncentiveModalClickPersonalizeLaterTrackingOnboarding() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveModalClickPersonalizeLater(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    /**
     * Only an Onboarding-category version of this view exists, while several clicks on the same
     * modal have both category variants.
     */
    fun loginIncentiveModalView() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.Onboarding(),
            action = EventActionTag.LoginIncentiveModalView(),
            label = EventLabelTag.LoginIncentiveModal()
        )
    }

    /**
     * The caller supplies the screen name tag, but the screen_name extra is always the same
     * literal. Passing a different tag therefore makes the tag and the extra disagree.
     */
    fun preferencesScreenViewTracking(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "preferencias | minhas preferencias")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Same layout as the championships selector view: a fixed tag plus a matching preferences
     * literal.
     */
    fun sportSelectionPreferenceScreenViewTracking() {
        googleTagManager.trackView(
            screenName = ScreenNameTag.SportSelectionPreference(),
            extras = Bundle().apply {
                putString("screen_name", "preferencias | seletor de esportes")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Fixed TeamSelectionPreference tag. Its screen_name literal matches the one
     * trackSecondaryTeamSelectionScreenView sends in every part except the prefix.
     */
    fun teamSelectionPreferenceScreenViewTracking() {
        googleTagManager.trackView(
            screenName = ScreenNameTag.TeamSelectionPreference(),
            extras = Bundle().apply {
                putString("screen_name", "preferencias | seletor de mais times")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * The onboarding view methods follow one pattern: a caller-supplied tag, a fixed onboarding
     * screen_name literal and the same two other extras. Because each call builds a new Bundle,
     * extras never carry over between views.
     */
    fun trackChampionshipSelectionScreenView(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "onboarding | seletor de campeonatos")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Follows the onboarding view pattern, with the heart team selector literal.
     */
    fun trackHeartTeamSelectionScreenView(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "onboarding | seletor de time do coracao")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Follows the onboarding view pattern, with the location permission literal.
     */
    fun trackLocationPermissionScreenView(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "onboarding | habilitar localizacao")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Follows the onboarding view pattern, with the notification permission literal.
     */
    fun trackNotificationPermissionScreenView(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "onboarding | habilitar notificacao")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Follows the onboarding view pattern. Its literal differs from
     * teamSelectionPreferenceScreenViewTracking only in the prefix.
     */
    fun trackSecondaryTeamSelectionScreenView(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "onboarding | seletor de mais times")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Follows the onboarding view pattern, with the sport selector literal.
     */
    fun trackSportSelectionScreenView(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "onboarding | seletor de esportes")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }

    /**
     * Follows the onboarding view pattern. It is named without the track prefix, but it builds its
     * extras the same way.
     */
    fun welcomeScreenView(screenNameTag: ScreenNameTag) {
        googleTagManager.trackView(
            screenName = screenNameTag,
            extras = Bundle().apply {
                putString("screen_name", "onboarding | splash screen")
                putString("content_type_internal", "personalizacao")
                putString("path_editoria", "")
            }
        )
    }
}
