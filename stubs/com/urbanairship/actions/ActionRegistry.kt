// Stand-in for the Urban Airship SDK's action registry, which no registry serves: the actions by
// name, each with the predicate that decides whether it may run.
package com.urbanairship.actions

class ActionRegistry {

    fun interface Predicate {
        fun apply(arguments: Any?): Boolean
    }

    class Entry(val names: Set<String>) {
        var predicate: Predicate? = null
    }

    private val entries = HashMap<String, Entry>()

    init {
        register("open_external_url_action", "^u")
        register("deep_link_action", "^d")
        register("share_action", "^s")
    }

    private fun register(vararg names: String) {
        val entry = Entry(names.toSet())
        names.forEach { entries[it] = entry }
    }

    fun getEntry(name: String): Entry? = entries[name]
}
