/*
 * Wraps a value so that getContentIfNotHandled returns it once and null afterwards, while
 * peekContent returns it every time.
 */
package com.selvoro.core.utils

class SingleEvent<T>(
    private val content: T
) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
