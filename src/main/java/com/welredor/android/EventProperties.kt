package com.welredor.android

import org.threeten.bp.format.DateTimeFormatter

/**
 * The properties of a tracked event: string keys to strings, numbers, booleans, nested
 * properties or lists of those; null values are kept and sent as null.
 */
data class EventProperties internal constructor(val values: Map<String, Any?>) {

    fun toBuilder(): Builder = Builder(values)

    /** The properties as plain maps and lists, nested properties included, null values left out. */
    fun toMap(): Map<String, Any> = values.mapNotNull { (key, value) -> plain(value)?.let { key to it } }.toMap()

    class Builder(initial: Map<String, Any?> = emptyMap()) {
        private val values = LinkedHashMap(initial)

        fun with(key: String, value: String?): Builder = apply { values[key] = value }

        fun with(key: String, value: Boolean?): Builder = apply { values[key] = value }

        fun with(key: String, value: Number?): Builder = apply { values[key] = value }

        fun with(key: String, value: EventProperties?): Builder = apply { values[key] = value }

        fun withStrings(key: String, value: List<String>?): Builder = apply { values[key] = value?.toList() }

        fun build(): EventProperties = EventProperties(LinkedHashMap(values))
    }

    companion object {
        /** Left empty here: the collector fills the user's location in from the request. */
        @JvmField
        val GEO_INFO = EventProperties(emptyMap())

        /** Left empty here: the collector fills the user's network provider in from the request. */
        @JvmField
        val ISP_INFO = EventProperties(emptyMap())

        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        /** Properties from pairs; a value of a type an event can't carry is an error. */
        @JvmStatic
        fun from(vararg pairs: Pair<String, Any?>): EventProperties {
            pairs.forEach { (key, value) -> requireSupported(key, value) }
            return EventProperties(linkedMapOf(*pairs))
        }

        /** Both sets of properties in one; where a key is in both, [second]'s value wins. */
        @JvmStatic
        fun combine(first: EventProperties?, second: EventProperties?): EventProperties? = when {
            first == null -> second
            second == null -> first
            else -> EventProperties(LinkedHashMap(first.values).apply { putAll(second.values) })
        }

        private fun requireSupported(key: String, value: Any?) {
            when (value) {
                null, is String, is Number, is Boolean, is EventProperties -> Unit
                is Iterable<*> -> value.forEach { requireSupported(key, it) }
                else -> throw IllegalArgumentException("Unsupported value for \"$key\": ${value::class.java.name}")
            }
        }

        private fun plain(value: Any?): Any? = when (value) {
            is EventProperties -> value.toMap()
            is Iterable<*> -> value.mapNotNull { plain(it) }
            else -> value
        }
    }
}
