package app.util3

import java.lang.ref.WeakReference

/**
 * Holds listeners through weak references, so a listener that is gone drops out by itself.
 */
class ListenerList<T> {
    private val items = mutableListOf<WeakReference<T>>()

    @Synchronized
    fun add(listener: T) {
        items.removeAll { it.get() == null || it.get() == listener }
        items.add(WeakReference(listener))
    }

    @Synchronized
    fun remove(listener: T) {
        items.removeAll { it.get() == null || it.get() == listener }
    }

    @Synchronized
    fun getAll(): List<WeakReference<T>> = items.toList()
}
