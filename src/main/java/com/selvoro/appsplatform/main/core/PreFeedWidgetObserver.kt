/*
 * Bridges a Kotlin function to a LiveData Observer, with equality based on the wrapped function,
 * so two wrappers of the same function compare equal.
 */
package com.selvoro.appsplatform.main.core

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PreFeedWidgetObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any Observer that also exposes the same function delegate counts as equal, even if it is
     * another class.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate)
    }

    /**
     * The hash follows the delegate so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
