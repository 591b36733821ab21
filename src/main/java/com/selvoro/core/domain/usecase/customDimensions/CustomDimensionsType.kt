/*
 * Describes single custom dimensions by key and by where their value comes from. The three open
 * base classes are the only kinds getCustomDimensionByType distinguishes:
 * StringCustomDimensionType and BooleanCustomDimensionType values are read from the repository by
 * key, while KeyValueStringCustomDimensionType carries its value in the object. The named
 * subclasses fix a key from CustomDimensionKey and, for key-value ones, a constant or
 * constructor-supplied value.
 */
package com.selvoro.core.domain.usecase.customDimensions

import com.selvoro.core.domain.entity.ConfrontStatusTransmission

sealed class CustomDimensionsType {

    abstract var key: String

    open class StringCustomDimensionType(override var key: String) : CustomDimensionsType()
    open class BooleanCustomDimensionType(override var key: String) : CustomDimensionsType()
    open class KeyValueStringCustomDimensionType(override var key: String, var value: String) : CustomDimensionsType()

    class OriginId : StringCustomDimensionType(CustomDimensionKey.ORIGIN_ID.key)
    class FunnelComponent : StringCustomDimensionType(CustomDimensionKey.FUNNEL_COMPONENT.key)
    class FunnelLabel : StringCustomDimensionType(CustomDimensionKey.FUNNEL_LABEL.key)
    class FunnelArea : StringCustomDimensionType(CustomDimensionKey.FUNNEL_AREA.key)
    class FunnelTouchpointOrigin : StringCustomDimensionType(CustomDimensionKey.FUNNEL_TOUCHPOINT_ORIGIN.key)
    class FunnelTouchpointComponent : StringCustomDimensionType(CustomDimensionKey.FUNNEL_TOUCHPOINT_COMPONENT.key)
    class FunnelTouchpointLabel : StringCustomDimensionType(CustomDimensionKey.FUNNEL_TOUCHPOINT_LABEL.key)
    class FunnelTouchpointArea : StringCustomDimensionType(CustomDimensionKey.FUNNEL_TOUCHPOINT_AREA.key)
    class ConfrontEditorialPath(editorialPath: String) : KeyValueStringCustomDimensionType(
        CustomDimensionKey.CONFRONT_EDITORIAL_PATH_KEY_CD32.key,
        editorialPath
    )

    class EventHomeLive : BooleanCustomDimensionType(CustomDimensionKey.EVENT_HOME_LIVE_CD.key)
    /**
     * ConfrontContentType, GiveYourRatingContentType and PersonalizationContentType share the
     * PAGE_TYPE_KEY_CD5 key and differ only in value, so a group holding two of them would keep
     * the later one.
     */
    class ConfrontContentType : KeyValueStringCustomDimensionType(
        CustomDimensionKey.PAGE_TYPE_KEY_CD5.key,
        CONTENT_TYPE_VALUE_TR
    )

    class GiveYourRatingContentType : KeyValueStringCustomDimensionType(
        CustomDimensionKey.PAGE_TYPE_KEY_CD5.key,
        "de sua nota"
    )

    class PersonalizationContentType : KeyValueStringCustomDimensionType(
        CustomDimensionKey.PAGE_TYPE_KEY_CD5.key,
        CONTENT_TYPE_VALUE_PERSONALIZATION
    )

    /**
     * Uses the SCHEDULE_EDITORIAL_PATH key, not the page-type key, with a fixed value.
     */
    class ScheduleContentType : KeyValueStringCustomDimensionType(
        CustomDimensionKey.SCHEDULE_EDITORIAL_PATH.key,
        "/agenda/"
    )

    class ScheduleFilterUrl(url: String) : KeyValueStringCustomDimensionType(
        CustomDimensionKey.SCHEDULE_URL.key,
        url
    )

    /**
     * The value is read from the status once, when the descriptor is built.
     */
    class ConfrontTransmissionStatus(status: ConfrontStatusTransmission) :
        KeyValueStringCustomDimensionType(
            CustomDimensionKey.CONFRONT_TRANSMISSION_STATUS_KEY_CD2.key,
            status.value
        )

    companion object {
        private const val CONTENT_TYPE_VALUE_TR = "tempo real"
        private const val CONTENT_TYPE_VALUE_PERSONALIZATION = "personalizacao"
    }
}
