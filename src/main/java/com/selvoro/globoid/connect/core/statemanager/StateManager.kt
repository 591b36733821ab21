package com.selvoro.globoid.connect.core.statemanager

/**
 * Key-value store for the SDK's state; a null value written under a key removes it.
 */
interface StateManager {
    fun clear()

    operator fun <T> get(key: String, type: Class<T>): T?

    fun <T> put(key: String, value: T)
}

/**
 * Reads the value stored under the simple name of its type.
 */
operator fun <T> StateManager.get(type: Class<T>): T? = get(type.simpleName, type)
