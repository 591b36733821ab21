package com.selvoro.confront.presentation.fragments.transmission

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as a LiveData Observer.
 */
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(
        t: Any?
    ) = function(t)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Kept consistent with equals, so hashed collections treat wrappers of one function as equal.
     */
    override fun hashCode(): Int = function.hashCode()
}
