// Stand-in for Samsung's multiscreen (Smart View) search, which no registry serves: keeps the TV
// services found while searching and tells the listeners of each one found or lost. The stand-in
// has no network discovery of its own: services come in through serviceFound/serviceLost.
package com.samsung.multiscreen

import android.content.Context

class Search internal constructor(val context: Context) {

    fun interface OnServiceFoundListener {
        fun onFound(service: Service)
    }

    fun interface OnServiceLostListener {
        fun onLost(service: Service)
    }

    private var foundListener: OnServiceFoundListener? = null
    private var lostListener: OnServiceLostListener? = null
    private val services = LinkedHashSet<Service>()

    var isSearching = false
        private set

    fun setOnServiceFoundListener(listener: OnServiceFoundListener?) {
        foundListener = listener
    }

    fun setOnServiceLostListener(listener: OnServiceLostListener?) {
        lostListener = listener
    }

    fun getServices(): List<Service> = services.toList()

    fun start(): Boolean {
        if (isSearching) return false
        isSearching = true
        return true
    }

    /** Stopping forgets the services found. */
    fun stop(): Boolean {
        if (!isSearching) return false
        isSearching = false
        services.clear()
        return true
    }

    /** A service answered the search; told only while searching and only once. */
    fun serviceFound(service: Service) {
        if (isSearching && services.add(service)) foundListener?.onFound(service)
    }

    fun serviceLost(service: Service) {
        if (services.remove(service)) lostListener?.onLost(service)
    }
}
