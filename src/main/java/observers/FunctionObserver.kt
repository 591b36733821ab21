/*
 * A LiveData observer that wraps a lambda. Equality and hash go through the wrapped function, so
 * two wrappers around the same lambda count as one observer.
 */
package observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> && other is FunctionAdapter)) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
