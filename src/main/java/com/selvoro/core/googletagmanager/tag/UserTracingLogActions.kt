/*
 * Reports sign-in and sign-up flow events from the connect event subscriber to the tag manager as
 * screen views. Two maps pair each event type with the screen name tag to report. `initialize`
 * walks both maps and registers one subscription per entry, and each callback calls `trackView`
 * with the touchpoint funnel custom dimension group. Nothing is tracked until `initialize` runs,
 * so it must be called before the flow's events fire.
 */
package com.selvoro.core.googletagmanager.tag

import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.globoid.connect.analytics.GloboIdConnectEventSubscriber
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import org.koin.core.KoinComponent

class UserTracingLogActions(
    private val tagManager: GoogleTagManager
): KoinComponent {

    /**
     * Screen view events and the tag each one reports. The plain and web variants of terms of use
     * and of privacy policy map to the same tag class, so both variants show up under one screen
     * name.
     */
    private val screenViewEventMap = mapOf(
        ScreenViewEventType.SIGN_IN_WEB to ScreenNameTag.GloboIdLogin(),
        ScreenViewEventType.SIGN_UP_WEB to ScreenNameTag.GloboIDSignUp(),
        ScreenViewEventType.PROVISIONING_WEB to ScreenNameTag.GloboIDProvisioning(),
        ScreenViewEventType.FORGOT_EMAIL_WEB to ScreenNameTag.GloboIDRememberLogin(),
        ScreenViewEventType.FORGOT_PASSWORD_WEB to ScreenNameTag.GloboIDRememberPassword(),
        ScreenViewEventType.TERMS_OF_USE to ScreenNameTag.GloboIDUserTerms(),
        ScreenViewEventType.TERMS_OF_USE_WEB to ScreenNameTag.GloboIDUserTerms(),
        ScreenViewEventType.PRIVACY_POLICY to ScreenNameTag.GloboIDPrivacyPolicies(),
        ScreenViewEventType.PRIVACY_POLICY_WEB to ScreenNameTag.GloboIDPrivacyPolicies()
    )

    /**
     * Only these two hit events are tracked. Although they are hits, they are reported through
     * `trackView` like the screen views above.
     */
    private val hitEventMap = mapOf(
        HitEventType.FACEBOOK_SIGN_IN to ScreenNameTag.GloboIdLoginFacebook(),
        HitEventType.GOOGLE_SIGN_IN to ScreenNameTag.GloboIdLoginGoogle()
    )

    /**
     * Subscribes to a single hit event type. The callback ignores the event's payload and always
     * sends the tag and dimension group captured here.
     */
    private fun subscribeToHitEvents(
        screenNameTag: ScreenNameTag,
        customDimensionsGroupType: CustomDimensionsGroupType,
        eventType: HitEventType
    ) {
        GloboIdConnectEventSubscriber.subscribe(arrayOf(eventType)) {
            tagManager.trackView(
                screenNameTag,
                customDimensionsGroupType = customDimensionsGroupType
            )
        }
    }

    /**
     * Same as `subscribeToHitEvents`, but typed for screen view events. The subscriber takes each
     * kind through its own array type.
     */
    private fun subscribeToScreenViewEvents(
        screenNameTag: ScreenNameTag,
        customDimensionsGroupType: CustomDimensionsGroupType,
        eventType: ScreenViewEventType
    ) {
        GloboIdConnectEventSubscriber.subscribe(arrayOf(eventType)) {
            tagManager.trackView(
                screenNameTag,
                customDimensionsGroupType = customDimensionsGroupType
            )
        }
    }

    /**
     * Registers every mapped event, one single-element subscription per map entry. Both maps use a
     * fresh `TOUCHPOINT_FUNNEL_CD` instance for each entry.
     */
    fun initialize() {
        screenViewEventMap.forEach { (eventType, screenNameTag) ->
            subscribeToScreenViewEvents(
                screenNameTag = screenNameTag,
                customDimensionsGroupType = CustomDimensionsGroupType.TOUCHPOINT_FUNNEL_CD(),
                eventType = eventType
            )
        }

        hitEventMap.forEach { (eventType, screenNameTag) ->
            subscribeToHitEvents(
                screenNameTag = screenNameTag,
                customDimensionsGroupType = CustomDimensionsGroupType.TOUCHPOINT_FUNNEL_CD(),
                eventType = eventType
            )
        }
    }
}
