/*
 * Links GloboID Connect event types to GoogleTagManager screen tags through two lookup maps: one
 * for screen-view events and one for hit events. Until initialize runs, nothing is subscribed.
 * Each map entry then gets its own subscription. Each callback calls tagManager.trackView with
 * that entry's tag and a touchpoint-funnel custom dimension group.
 */
package com.selvoro.googletagmanager.tag

import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.globoid.connect.analytics.GloboIdConnectEventSubscriber
import com.selvoro.globoid.connect.analytics.events.types.HitEventType
import com.selvoro.globoid.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.googletagmanager.GoogleTagManager
import org.koin.core.Koin
import org.koin.core.KoinComponent

/**
 * Subscribes to GloboID Connect screen view and hit events and tracks them
 * as screen views in GoogleTagManager.
 */
internal class UserTracingLogActions(
    private val tagManager: GoogleTagManager
) : KoinComponent {

    /**
     * Holds nine entries. TERMS_OF_USE and TERMS_OF_USE_WEB map to the same tag type, and so do
     * the two privacy-policy events, so native and web variants report as the same screen.
     */
    private val screenViewEventMap: Map<ScreenViewEventType, ScreenNameTag> = mapOf(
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
     * Only these two hit types are tracked, and any other HitEventType produces nothing here.
     */
    private val hitEventMap: Map<HitEventType, ScreenNameTag> = mapOf(
        HitEventType.FACEBOOK_SIGN_IN to ScreenNameTag.GloboIdLoginFacebook(),
        HitEventType.GOOGLE_SIGN_IN to ScreenNameTag.GloboIdLoginGoogle()
    )

    /**
     * Registers 11 subscriptions, nine screen views plus two hits. Each one gets a fresh
     * TOUCHPOINT_FUNNEL_CD instance.
     */
    fun initialize() {
        screenViewEventMap.forEach { (eventType, screenTag) ->
            subscribeToScreenViewEvents(screenTag, CustomDimensionsGroupType.TOUCHPOINT_FUNNEL_CD(), eventType)
        }
        hitEventMap.forEach { (eventType, screenTag) ->
            subscribeToHitEvents(screenTag, CustomDimensionsGroupType.TOUCHPOINT_FUNNEL_CD(), eventType)
        }
    }

    private fun subscribeToScreenViewEvents(
        screenNameTag: ScreenNameTag,
        customDimensionsGroupType: CustomDimensionsGroupType,
        event: ScreenViewEventType
    ) {
        // Passing a one-element array ties this callback to a single event type. This lets the
        // callback send the tag taken from that map entry, and it reads nothing from the event
        // itself.
        GloboIdConnectEventSubscriber.subscribe(arrayOf(event)) {
            tagManager.trackView(
                screenNameTag,
                customDimensionsType = customDimensionsGroupType,
            )
        }
    }

    private fun subscribeToHitEvents(
        screenNameTag: ScreenNameTag,
        customDimensionsGroupType: CustomDimensionsGroupType,
        event: HitEventType
    ) {
        // Hits go through trackView rather than a separate event call, so they appear as screen
        // views.
        GloboIdConnectEventSubscriber.subscribe(arrayOf(event)) {
            tagManager.trackView(
                screenNameTag,
                customDimensionsType = customDimensionsGroupType,
            )
        }
    }
}
