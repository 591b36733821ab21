/*
 * Sends home-screen analytics events through GoogleTagManager, either as category/action/label tag
 * objects sent to all services or as CommonEventSchema records sent through trackHorizon. The
 * three preference handlers also report a conversion to geHomeLayoutV1Experiment for whichever
 * alternative it currently returns. The tooltip-notification methods build their schema from
 * literal strings and encode team and notification state into the property field. Each public
 * method is independent, and none keeps state between calls.
 */
package com.selvoro.appsplatform.main.utils

import android.content.Context
import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.domain.entity.Entity
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.core.utils.WelredorUtils

class HomeTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {

        /**
         * Sends one event with an empty-or-null label and reports no experiment conversion.
         */
        fun trackGeNowGoToScheduleClick() {
            googleTagManager.trackEventToAllServices(
                category = EventCategoryTag.GeNowHomeCategory(),
                action = EventActionTag.GeNowGoToScheduleClick(),
                label = EventLabelTag.EmptyOrNull()
            )
        }

    /**
     * The event is tracked first, then the conversion is recorded.
     */
    fun editPreferenceTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.EditPreference(),
            action = EventActionTag.EditPreferenceClick(),
            label = EventLabelTag.EmptyState()
        )

        // The alternative is read at call time, so the conversion goes to the user's current
        // assignment.
        val experiment = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(experiment)
    }

    /**
     * This matches editPreferenceTracking except for the AddPreferenceClick action and the
     * EmptyOrNull label; it also reports a conversion.
     */
    fun addPreferenceTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.EditPreference(),
            action = EventActionTag.AddPreferenceClick(),
            label = EventLabelTag.EmptyOrNull()
        )

        val experiment = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(experiment)
    }

    /**
     * The label is built from the tapped entity, so each event carries which preference was
     * chosen; a conversion follows.
     */
    fun clickOnPreferenceIconTracking(entity: Entity) {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.EditPreference(),
            action = EventActionTag.HomeTopBarIconClick(),
            label = EventLabelTag.PreferenceCarouselClick(entity = entity)
        )

        val experiment = geHomeLayoutV1Experiment.getActualAlternative()
        geHomeLayoutV1Experiment.conversion(experiment)
    }

    /**
     * This is a view event only and reports no experiment conversion.
     */
    fun carouselTooltipViewTracking() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.TooltipPersonalization(),
            action = EventActionTag.TooltipPersonalizationView(),
            label = EventLabelTag.TooltipPersonalizationCarouselLabel()
        )
    }

    /**
     * The four login-tooltip methods share the HomeTopBarAvatarIcon category and the
     * TooltipLoginLabelView label and differ only in action.
     */
    fun trackLoginToolTip() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipLoginView(),
            label = EventLabelTag.TooltipLoginLabelView()
        )
    }

    fun trackOutsideLoginTooltipOverlayClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipCloseOverlayClick(),
            label = EventLabelTag.TooltipLoginLabelView()
        )
    }

    fun trackTooltipLoginButtonClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipLoginButtonClick(),
            label = EventLabelTag.TooltipLoginLabelView()
        )
    }

    fun trackTooltipRemindLaterClick() {
        googleTagManager.trackEventToAllServices(
            category = EventCategoryTag.HomeTopBarAvatarIcon(),
            action = EventActionTag.TooltipRemindLaterButtonClick(),
            label = EventLabelTag.TooltipLoginLabelView()
        )
    }

    /**
     * This goes through trackHorizon rather than trackEventToAllServices, passing the .tag strings
     * of the tag objects; when heartTeamId is omitted, the label is built from an empty id.
     */
    fun bottomBarMenuTracking(icon: String, heartTeamId: String = "") {
            googleTagManager.trackHorizon(
                commonEventSchema = CommonEventSchema(
                    category = EventCategoryTag.HomeBottomBarIcon().tag,
                    action = EventActionTag.HomeBottomBarClickIcon(icon).tag,
                    label = EventLabelTag.HomeMyTeamId(heartTeamId).tag,
                    EventPropertyTag.Empty()
                )
            )
    }

    /**
     * Delegates to WelredorUtils with the fixed genre "home" and does not use googleTagManager.
     */
    fun homeAndFeedTracking(context: Context) {
        WelredorUtils.trackWelredor(
                context = context,
                genre = "home"
        )
    }

    /**
     * Shares category, label and property with trackSurveyButtonClick; only the action differs,
     * view here and click there.
     */
    fun trackSurveyButtonView(eventRate: String) {
        googleTagManager.trackHorizon(
            commonEventSchema = CommonEventSchema(
                category = EventCategoryTag.Qualtrics().tag,
                action = EventActionTag.EventActionView().tag,
                label = EventLabelTag.QualtricsEventLabel(eventRate).tag,
                EventPropertyTag.QualtricsEventProperty()
            )
        )
    }

    /**
     * The label is built from eventRate, as in trackSurveyButtonView.
     */
    fun trackSurveyButtonClick(eventRate: String) {
        googleTagManager.trackHorizon(
            commonEventSchema = CommonEventSchema(
                category = EventCategoryTag.Qualtrics().tag,
                action = EventActionTag.ActionClick().tag,
                label = EventLabelTag.QualtricsEventLabel(eventRate).tag,
                EventPropertyTag.QualtricsEventProperty()
            )
        )
    }

    /**
     * The property is "<teamId> | <flag>", with a null teamId written as 0 and the boolean as 1 or
     * 0; for example, teamId null with notifications enabled gives "0 | 1", and teamId 5 with them
     * disabled gives "5 | 0".
     */
    fun trackTooltipNotificationsClickEvent(teamId: Int?, notificationsEnabled: Boolean) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                category = "incentivo",
                action = "click | configurar notificacoes",
                label = "tooltip-notificacoes",
                property = "${teamId ?: 0} | ${if (notificationsEnabled) 1 else 0}"
            )
        )
    }

    /**
     * Same category, label and property encoding as the click event; only the action differs.
     */
    fun trackTooltipNotificationsCloseEvent(teamId: Int?, notificationsEnabled: Boolean) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                category = "incentivo",
                action = "click | fechar",
                label = "tooltip-notificacoes",
                property = "${teamId ?: 0} | ${if (notificationsEnabled) 1 else 0}"
            )
        )
    }

    /**
     * This is the view counterpart of the two tooltip click events, with the same property
     * encoding.
     */
    fun trackTooltipNotificationsView(teamId: Int?, notificationsEnabled: Boolean) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                category = "incentivo",
                action = "view",
                label = "tooltip-notificacoes",
                property = "${teamId ?: 0} | ${if (notificationsEnabled) 1 else 0}"
            )
        )
    }
}
