package com.selvoro.globoid.connect.operation

/**
 * A result kept for [lifetimeInMinutes] minutes from the time it was made.
 */
open class CachedOperationData<T>(
    val data: T,
    private val lifetimeInMinutes: Long,
    private val createdAt: Long = System.currentTimeMillis()
) {
    val isExpired: Boolean
        get() = System.currentTimeMillis() - createdAt > lifetimeInMinutes * 60_000L
}
