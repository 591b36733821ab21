/*
 * Names fixed sets of custom dimensions that getCustomDimensionByType turns into one Bundle and
 * deleteByType clears. Each subclass passes its list of CustomDimensionsType descriptors to cds at
 * construction, and each descriptor's base kind decides whether its Bundle value comes from
 * storage or from the descriptor itself. Groups taking arguments, such as CONFRONT_CD and
 * SCHEDULE_CD, bake those values into key-value descriptors, so each new value needs a new
 * instance.
 */
package com.selvoro.core.domain.usecase.customDimensions

import com.selvoro.core.domain.entity.ConfrontStatusTransmission
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.ConfrontContentType
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.ConfrontEditorialPath
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.ConfrontTransmissionStatus
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.EventHomeLive
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.FunnelArea
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.FunnelComponent
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.FunnelLabel
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.FunnelTouchpointArea
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.FunnelTouchpointComponent
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.FunnelTouchpointLabel
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.FunnelTouchpointOrigin
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.GiveYourRatingContentType
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.OriginId
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.PersonalizationContentType
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.ScheduleContentType
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsType.ScheduleFilterUrl
import kotlin.text.substringAfter
import kotlin.text.substringBefore

/**
 * The order of cds is the order entries are put into the Bundle, so a later entry with the same
 * key would replace an earlier one.
 */
sealed class CustomDimensionsGroupType(val cds: List<CustomDimensionsType>) {

    /**
     * Empty list: reading gives an empty Bundle and deleting does nothing.
     */
    class NONE : CustomDimensionsGroupType(listOf())

    /**
     * For example, "…ge.selvoro.com/a/b/jogo/c" gives the editorial path "a/b". If the first marker
     * is missing, nothing is cut from the front. If "/jogo/" is missing, everything after the
     * first marker is kept.
     */
    class CONFRONT_CD(statusTransmission: ConfrontStatusTransmission, url: String) :
        CustomDimensionsGroupType(
            listOf(
                ConfrontContentType(),
                ConfrontTransmissionStatus(statusTransmission),
                ConfrontEditorialPath(
                    url
                        .substringAfter(CDConstants.CONFRONT_BASE_URL_SUBSTRING)
                        .substringBefore(CDConstants.CONFRONT_SEGMENT_SUBSTRING)
                )
            )
        )

    class GiveYourRating_CD : CustomDimensionsGroupType(listOf(GiveYourRatingContentType()))

    /**
     * Puts the editorial-path key with an empty string rather than leaving it out of the Bundle.
     */
    class PERSONALIZATION_CD :
        CustomDimensionsGroupType(listOf(PersonalizationContentType(), ConfrontEditorialPath("")))

    /**
     * The url is sent unchanged under the "url" key, next to the fixed schedule path value.
     */
    class SCHEDULE_CD(url: String) :
        CustomDimensionsGroupType(listOf(ScheduleContentType(), ScheduleFilterUrl(url)))

    class HOME_LIVE_CD : CustomDimensionsGroupType(listOf(EventHomeLive()))
    /**
     * All eight values are read from storage: saveSalesCD fills five of them and saveLandingPageCD
     * the three touchpoint keys.
     */
    class TOUCHPOINT_FUNNEL_CD :
        CustomDimensionsGroupType(
            listOf(
                FunnelComponent(),
                FunnelLabel(),
                FunnelArea(),
                FunnelTouchpointOrigin(),
                FunnelTouchpointComponent(),
                FunnelTouchpointLabel(),
                FunnelTouchpointArea(),
                OriginId()
            )
        )
    /**
     * Only the three funnel keys written by saveSalesCD.
     */
    class TOUCHPOINT_FUNNEL_CD_LIVE :
        CustomDimensionsGroupType(
            listOf(
                FunnelComponent(),
                FunnelLabel(),
                FunnelArea(),
            )
        )

    /**
     * Adds the stored home_live boolean to the three funnel strings, so this Bundle mixes boolean
     * and string values.
     */
    class TOUCHPOINT_FUNNEL_CD_FEED :
        CustomDimensionsGroupType(
            listOf(
                EventHomeLive(),
                FunnelComponent(),
                FunnelLabel(),
                FunnelArea(),
            )
        )
}
