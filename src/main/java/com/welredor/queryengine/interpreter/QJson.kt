package com.welredor.queryengine.interpreter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A JSON-like tree of query values: primitives, arrays, function references and function calls.
 *
 * Only deserialization is supported; see [QJsonSerializer].
 */
@Serializable(with = QJsonSerializer::class)
sealed interface QJson {
    sealed interface QPrimitive : QJson {
        @JvmInline
        value class QString(val value: String) : QPrimitive
        @JvmInline
        value class QLong(val value: Long) : QPrimitive
        @JvmInline
        value class QBoolean(val value: Boolean) : QPrimitive
        @JvmInline
        value class QDouble(val value: Double) : QPrimitive
        object QNull : QPrimitive
    }

    /**
     * Decoded from an object with an "r" key; that key wins even when "c" and "i" are also
     * present.
     */
    data class FunctionRef(val command: String) : QJson

    /**
     * Built from an object holding both "c" and "i", where "i" must be a JSON array.
     */
    @Serializable
    data class FunctionCall(
        @SerialName("c") val command: String,
        @SerialName("i") val params: List<QJson>
    ) : QJson

    @JvmInline
    value class QArray(val value: List<QJson>) : QJson
}
