package com.welredor.queryengine

/**
 * Reads the values of an event tree for the query predicates: conversions of a single value,
 * array access and path lookup. Each function gives null when the value does not fit.
 */
interface PropertyAccessor {
    fun stringValue(value: Any): String?
    fun doubleValue(value: Any): Double?
    fun longValue(value: Any): Long?
    fun booleanValue(value: Any): Boolean?

    /** Number of elements when [value] is an array, else null. */
    fun arraySize(value: Any): Int?
    fun arrayElement(value: Any, index: Int): Any?

    fun propertyObject(value: Any): PropertyObject?
    fun resolvePath(value: Any, path: List<String>): Any?
}
