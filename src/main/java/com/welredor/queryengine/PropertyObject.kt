package com.welredor.queryengine

/**
 * An object whose nested values the query predicates read by a path of keys.
 */
interface PropertyObject {
    /** The value at [path], or null when a step of the path is missing. */
    fun resolve(path: List<String>): Any?

    operator fun get(path: List<String>): Any? = resolve(path)
}
