package dimensions

import android.content.Context
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Reads resources through the Context the cast manager was set up with; every lookup returns
 * null while there is none (before setup or after it was collected) or the id is unknown.
 */
object DimensionResolver {
    var contextRef: WeakReference<Context>? = null

    private fun <T> resolve(read: (Context) -> T): T? =
        contextRef?.get()?.let { context -> runCatching { read(context) }.getOrNull() }

    fun get(id: Int): Float? = resolve { it.resources.getDimension(id) }

    fun getString(id: Int): String? = resolve { it.getString(id) }

    fun resolveColor(id: Int): Int? = resolve { ContextCompat.getColor(it, id) }

    fun getColor(id: Int): Int? = resolveColor(id)
}
