// Stand-in for the Urban Airship SDK's analytics, which no registry serves: keeps the identifiers
// associated with the channel.
package com.urbanairship.analytics

class Analytics {

    private val identifiers = HashMap<String, String>()

    @Synchronized
    fun getAssociatedIdentifiers(): Map<String, String> = HashMap(identifiers)

    fun editAssociatedIdentifiers() = Editor()

    inner class Editor internal constructor() {
        private val added = HashMap<String, String>()

        fun addIdentifier(key: String, value: String?) = also { if (value != null) added[key] = value }

        fun apply() {
            synchronized(this@Analytics) { identifiers.putAll(added) }
        }
    }
}
