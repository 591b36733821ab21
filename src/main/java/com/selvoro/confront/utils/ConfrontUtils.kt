/*
 * Sends confront analytics through a GoogleTagManager. Events go to trackEventToAllServices with
 * custom dimensions built from a transmission status and the confront URL. Screen views go to
 * trackConfrontView with a status and dimensions from ConfrontTrackingUtils. Both paths first turn
 * the match period and broadcast string into a ConfrontStatusTransmission through
 * getTransmissionStatus, and the class holds no state besides a lazily injected ConfrontTracking.
 */
package com.selvoro.confront.utils

import com.selvoro.domain.entity.ConfrontStatusTransmission
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.googletagmanager.tag.EventPropertyTag
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConfrontUtils : KoinComponent {

    /**
     * Resolved from Koin on first access; LazyThreadSafetyMode.NONE means the lazy holder takes no
     * lock while creating it.
     */
    private val confrontTracking: ConfrontTracking by inject(mode = LazyThreadSafetyMode.NONE)

    fun trackConfrontEvent(
            tagManager: GoogleTagManager,
            confrontUrl: String,
            periodId: PeriodId?,
            broadcastStatus: String?,
            eventCategory: EventCategoryTag,
            eventAction: EventActionTag,
            eventLabel: EventLabelTag,
            property: EventPropertyTag? = null,
    ) {
        // A null period falls back to PeriodId.UNKNOWN, which reaches the else branch, so the
        // status then depends only on broadcastStatus.
        val status = getTransmissionStatus(periodId ?: PeriodId.UNKNOWN, broadcastStatus)
        val cd: CustomDimensionsGroupType = CustomDimensionsGroupType.CONFRONT_CD(status, confrontUrl)

        tagManager.trackEventToAllServices(
                category = eventCategory,
                action = eventAction,
                label = eventLabel,
                property = property,
                customDimensionsGroupType = cd,
        )
    }

    fun trackConfrontScreenView(
            tagManager: GoogleTagManager,
            confrontUrl: String,
            periodId: PeriodId,
            broadcastStatus: String?
    ) {
        // Creates new ConfrontUtils and ConfrontTrackingUtils instances on each call. A null
        // broadcastStatus becomes an empty string for the tracking dimensions, and lowercasing
        // means "LIVE" is passed on as "live".
        val status = ConfrontUtils().getTransmissionStatus(periodId, broadcastStatus)
        val updatedCd = ConfrontTrackingUtils().trackConfront(confrontUrl, broadcastStatus?.lowercase() ?: "")

        tagManager.trackConfrontView(confrontUrl, status, updatedCd)
    }

    private fun getTransmissionStatus(
            periodId: PeriodId,
            broadcastStatus: String?
    ): ConfrontStatusTransmission {
        // Example: PRE_JOGO gives PRE_GAME whatever the broadcast string is. Any other period
        // besides POS_JOGO gives DURING_LIVE with "LIVE", but DURING_REALTIME with "live", null or
        // any other value, because the comparison is exact and case-sensitive.
        return when (periodId) {
            PeriodId.PRE_JOGO -> ConfrontStatusTransmission.PRE_GAME
            PeriodId.POS_JOGO -> ConfrontStatusTransmission.POST_GAME
            else -> {
                if (broadcastStatus == BROADCAST_STATUS_LIVE)
                    ConfrontStatusTransmission.DURING_LIVE
                else ConfrontStatusTransmission.DURING_REALTIME
            }
        }
    }

    companion object {
        private const val BROADCAST_STATUS_LIVE: String = "LIVE"
    }
}
