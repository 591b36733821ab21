// Stand-in for Fabric, which no registry serves: with() starts each kit once and keeps it, so that
// getKit finds it.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit<Result> {
    var context: Context? = null
        internal set

    abstract fun getIdentifier(): String

    abstract fun getVersion(): String

    /** The kit's start work, run once when Fabric starts it. */
    protected abstract fun doInBackground(): Result

    internal fun start(context: Context): Result {
        this.context = context
        return doInBackground()
    }
}

object Fabric {
    private val kits = LinkedHashMap<Class<*>, Kit<*>>()

    @JvmStatic
    @Synchronized
    fun with(context: Context, vararg kits: Kit<*>): Fabric {
        kits.filter { it.javaClass !in this.kits }.forEach { kit ->
            this.kits[kit.javaClass] = kit
            kit.start(context.applicationContext ?: context)
        }
        return this
    }

    @JvmStatic
    @Synchronized
    fun <T : Kit<*>> getKit(type: Class<T>): T? = type.cast(kits[type])

    @JvmStatic
    fun isInitialized(): Boolean = synchronized(this) { kits.isNotEmpty() }
}
