/*
 * Typed descriptions of single custom dimensions, each carrying the key it maps to. The three open
 * branches decide how CustomDimensionUseCaseImpl fills a Bundle. String and boolean kinds are
 * looked up in the repository by key, while key-value kinds carry their own value. Concrete
 * subclasses only bind a CustomDimensionKey and, for key-value kinds, a value.
 */
package com.selvoro.domain.usecase.customDimensions

import com.selvoro.domain.entity.ConfrontStatusTransmission
import com.selvoro.domain.usecase.customDimensions.CustomDimensionKey.*

sealed class CustomDimensionsType {
    // Every kind uses this, including in deleteByType.
    abstract var key: String

    open class StringCustomDimensionType(override var key: String) : CustomDimensionsType()
    class FunnelComponent : StringCustomDimensionType(FUNNEL_COMPONENT.key)
    class FunnelLabel : StringCustomDimensionType(FUNNEL_LABEL.key)
    class FunnelArea : StringCustomDimensionType(FUNNEL_AREA.key)
    class FunnelTouchpointOrigin : StringCustomDimensionType(FUNNEL_TOUCHPOINT_ORIGIN.key)
    class FunnelTouchpointComponent : StringCustomDimensionType(FUNNEL_TOUCHPOINT_COMPONENT.key)
    class FunnelTouchpointLabel : StringCustomDimensionType(FUNNEL_TOUCHPOINT_LABEL.key)
    class FunnelTouchpointArea : StringCustomDimensionType(FUNNEL_TOUCHPOINT_AREA.key)
    class OriginId : StringCustomDimensionType(ORIGIN_ID.key)

    open class BooleanCustomDimensionType(override var key: String) : CustomDimensionsType()
    class EventHomeLive : BooleanCustomDimensionType(EVENT_HOME_LIVE_CD.key)

    // The value is set per instance from its constructor arguments rather than read from the
    // repository.
    open class KeyValueStringCustomDimensionType(override var key: String, var value: String): CustomDimensionsType()
    class ConfrontContentType : KeyValueStringCustomDimensionType(PAGE_TYPE_KEY_CD5.key, CONTENT_TYPE_VALUE_TR)
    class ConfrontTransmissionStatus(status: ConfrontStatusTransmission) : KeyValueStringCustomDimensionType(CONFRONT_TRANSMISSION_STATUS_KEY_CD2.key, status.value)
    class ConfrontEditorialPath(editorialPath: String) : KeyValueStringCustomDimensionType(CONFRONT_EDITORIAL_PATH_KEY_CD32.key, editorialPath)

    // This shares tipo_pagina with ConfrontContentType, so the two groups differ here only in
    // value.
    class PersonalizationContentType() : KeyValueStringCustomDimensionType(PAGE_TYPE_KEY_CD5.key, CONTENT_TYPE_VALUE_PERSONALIZATION)

    companion object {
        private const val CONTENT_TYPE_VALUE_TR = "tempo real"
        private const val CONTENT_TYPE_VALUE_PERSONALIZATION = "personalizacao"
    }
}
