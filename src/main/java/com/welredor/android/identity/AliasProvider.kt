package com.welredor.android.identity

import android.util.Log
import com.welredor.android.Alias

/**
 * A source of one alias of the user under [name] (e.g. "aaid"). Subclasses set the value when
 * they learn it and clear it when it must no longer be used.
 */
abstract class AliasProvider(val name: String) {
    /** The current alias, or null while none is known or after it was cleared. */
    @Volatile
    var alias: Alias? = null
        private set

    protected fun setAlias(value: String?) {
        alias = value?.let { Alias(name, it) }
    }

    protected fun clearAlias() = setAlias(null)

    protected fun reportError(error: Throwable) {
        Log.e("AliasProvider", "Alias \"$name\" could not be read", error)
    }
}
