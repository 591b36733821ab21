package com.welredor.android

/**
 * One identity of the user under a name (e.g. "device_id"); the aliases set with
 * [Welredor.setIdentity] go with every event.
 */
data class Alias(val name: String, val value: String) {
    companion object {
        @JvmStatic
        fun create(name: String, value: String): Alias = Alias(name, value)
    }
}
