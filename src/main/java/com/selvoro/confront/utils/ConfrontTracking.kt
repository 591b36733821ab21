/*
 * Sends confront analytics through the injected GoogleTagManager. trackConfrontEvent sends a plain
 * event when the URL or the broadcast status is missing. Otherwise it derives a transmission
 * status with ConfrontTrackingUtils and attaches confront custom dimensions.
 * trackConfrontScreenView sends one screen view with a parameter bundle, then two Horizon hits,
 * one per schema version.
 */
package com.selvoro.confront.utils

import com.selvoro.domain.entity.ConfrontStatusTransmission
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonHitSchema
import com.selvoro.googletagmanager.horizon.CommonHitSchema_1_1
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag
import org.koin.core.KoinComponent
import org.koin.core.inject

class ConfrontTracking : KoinComponent {

    /**
     * Resolved from Koin on first access, which works because this class is a KoinComponent.
     */
    private val tagManager: GoogleTagManager by inject()

    @Deprecated(message = "Remover quando todos os eventos utilizarem a nova implementação.")
    private fun deprecatedTrackingEvent(
        eventCategory: EventCategoryTag,
        eventAction: EventActionTag,
        eventLabel: EventLabelTag,
        property: EventPropertyTag? = null,
        transmissionStatus: ConfrontStatusTransmission,
        confrontUrl: String
    ) {
        // The only path here that attaches confront custom dimensions (transmission status plus
        // URL) to an event.
        tagManager.trackEventToAllServices(
            category = eventCategory,
            action = eventAction,
            label = eventLabel,
            property = property,
            cdType = CustomDimensionsGroupType.CONFRONT_CD(transmissionStatus, confrontUrl)
        )
    }

    fun trackConfrontEvent(
        confrontUrl: String? = null,
        periodId: PeriodId? = null,
        broadcastStatus: String? = null,
        eventCategory: EventCategoryTag,
        eventAction: EventActionTag,
        eventLabel: EventLabelTag,
        eventProperty: EventPropertyTag? = null,
        screenName: ScreenNameTag.Confront? = null
    ) {
        // The custom dimensions need both the URL and the status, so if either is null or empty
        // they are dropped and only category, action, label and property are sent.
        if (confrontUrl.isNullOrEmpty() || broadcastStatus.isNullOrEmpty()) {
            tagManager.trackEventToAllServices(
                category = eventCategory,
                action = eventAction,
                label = eventLabel,
                property = eventProperty
            )
        } else {
            // A null periodId is treated as PeriodId.UNKNOWN, so the status alone decides between
            // live and realtime.
            val transmissionStatus = ConfrontTrackingUtils().getTransmissionStatus(periodId ?: PeriodId.UNKNOWN, broadcastStatus)

            @Suppress("DEPRECATION")
            deprecatedTrackingEvent(
                eventCategory = eventCategory,
                eventAction = eventAction,
                eventLabel = eventLabel,
                property = eventProperty,
                transmissionStatus = transmissionStatus,
                confrontUrl = confrontUrl
            )
        }
    }

    /**
     * broadcastStatus may be null. The status mapping then depends on the period, and the bundle
     * gets an empty string; otherwise the bundle gets the status lowercased, so LIVE becomes live.
     */
    fun trackConfrontScreenView(confrontUrl: String, periodId: PeriodId, broadcastStatus: String?) {
        val transmissionStatus = ConfrontTrackingUtils().getTransmissionStatus(periodId, broadcastStatus)

        val params = ConfrontTrackingUtils().trackConfront(confrontUrl, broadcastStatus = broadcastStatus?.lowercase().orEmpty())

        // Screen name and path are both built from the same URL, alongside the custom dimensions
        // and the bundle built above.
        tagManager.trackView(
            ScreenNameTag.Confront(confrontUrl),
            PathEditoriaTag.Confront(confrontUrl),
            CustomDimensionsGroupType.CONFRONT_CD(transmissionStatus, confrontUrl),
            params
        )

        // Horizon Common Hit 1.0 and 1.1
        val horizonLabels = ScreenNameTag.Confront(confrontUrl)
        tagManager.trackHorizon(CommonHitSchema(horizonLabels, true))

        val horizonLabels11 = ScreenNameTag.Confront(confrontUrl, true)
        // Example: a URL ending in /jogo/a-x-b yields tr | a-x-b. This uses the first /jogo/,
        // while the bundle uses the last, and if the marker is absent substringAfter returns the
        // whole URL.
        val campaignSource = String.format("tr | %s", confrontUrl.substringAfter("/jogo/"))
        tagManager.trackHorizon(CommonHitSchema_1_1(horizonLabels11, campaignSource))
    }
}
