package app.util3

/**
 * Base of the cast controllers: holds the one listener they report to and a small property store.
 */
open class BaseController<T> {
    private var listener: T? = null
    private val properties = HashMap<String, Any?>()

    fun updateListener(listener: T?) {
        this.listener = listener
    }

    fun getListener(): T? = listener

    fun currentListener(): T? = listener

    fun readProperty(name: String): Any? = synchronized(properties) { properties[name] }

    fun writeProperty(name: String, value: Any?) {
        synchronized(properties) { properties[name] = value }
    }
}
