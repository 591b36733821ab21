/*
 * Named sets of custom dimensions that CustomDimensionUseCaseImpl reads into one Bundle or deletes
 * as a unit. Each subclass fixes its cds list when it is constructed. The funnel and home-live
 * groups list keys backed by the repository, while CONFRONT_CD and PERSONALIZATION_CD carry their
 * values directly.
 */
package com.selvoro.domain.usecase.customDimensions

import com.selvoro.domain.entity.ConfrontStatusTransmission
import com.selvoro.domain.usecase.customDimensions.CustomDimensionsType.*

sealed class CustomDimensionsGroupType(
    val cds: List<CustomDimensionsType>
) {
    // Having no entries, reading gives an empty Bundle and deleting does nothing.
    class NONE : CustomDimensionsGroupType(listOf())
    class TOUCHPOINT_FUNNEL_CD: CustomDimensionsGroupType(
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

    class TOUCHPOINT_FUNNEL_CD_FEED : CustomDimensionsGroupType(
        listOf(
            EventHomeLive(),
            FunnelComponent(),
            FunnelLabel(),
            FunnelArea(),
        )
    )

    class TOUCHPOINT_FUNNEL_CD_LIVE : CustomDimensionsGroupType(
        listOf(
            FunnelComponent(),
            FunnelLabel(),
            FunnelArea(),
        )
    )

    class HOME_LIVE_CD : CustomDimensionsGroupType(
        listOf(
            EventHomeLive(),
        )
    )

    // Values are computed from the arguments when it is constructed. If the text after the base is
    // "futebol/jogo/42", the path is "futebol". With no base substring, substringAfter keeps the
    // whole url, and with no segment, everything after the base is kept.
    class CONFRONT_CD(
        statusTransmission: ConfrontStatusTransmission,
        url: String
    ) : CustomDimensionsGroupType(
        listOf(
            ConfrontContentType(),
            ConfrontTransmissionStatus(statusTransmission),
            // Editorial path is the part of the URL between the base host and the match segment
            ConfrontEditorialPath(url.substringAfter(CDConstants.CONFRONT_BASE_URL_SUBSTRING).substringBefore(CDConstants.CONFRONT_SEGMENT_SUBSTRING))
        )
    )

    // Sends an empty editorial path beside the personalization page type.
    class PERSONALIZATION_CD : CustomDimensionsGroupType(
        listOf(
            PersonalizationContentType(),
            ConfrontEditorialPath("")
        )
    )
}
