/*
 * Sets four analytics user properties for the current user: a provider label chosen from whether
 * an id is present, the id itself, a fixed environment value, and the device's total memory in
 * megabytes from MemoryProvider. Every call overwrites all four properties.
 */
package com.selvoro.googletagmanager

import com.google.firebase.analytics.FirebaseAnalytics

class GoogleUserManager(
        private val analytics: FirebaseAnalytics,
        private val memoryProvider: MemoryProvider
) {
    companion object {
        private const val USER_PROPERTY_AMBIENT = "ambient"
        private const val USER_PROPERTY_USER_ID = "userid"
        private const val USER_PROPERTY_MEMORY = "memory"
        private const val USER_PROPERTY_USER_PROVIDER = "userprovider"
        private const val USER_PROPERTY_USER_PROVIDER_VALUE_CADUN = "cadun"
        private const val USER_PROPERTY_USER_PROVIDER_VALUE_ANONYMOUS = "anonymous"
        private const val USER_PROPERTY_AMBIENT_VALUE = "app"
    }

    fun setUserProperties(userId: String?) {
        val userProvider = when {
            // A null or an empty id both count as anonymous. Any other id, even one made only of
            // spaces, is labelled cadun.
            userId.isNullOrEmpty() -> USER_PROPERTY_USER_PROVIDER_VALUE_ANONYMOUS
            else -> USER_PROPERTY_USER_PROVIDER_VALUE_CADUN
        }
        analytics.setUserProperty(USER_PROPERTY_USER_PROVIDER, userProvider)

        // The id is passed through unchanged, so a null id reaches Firebase as null.
        analytics.setUserProperty(USER_PROPERTY_USER_ID, userId)

        analytics.setUserProperty(USER_PROPERTY_AMBIENT, USER_PROPERTY_AMBIENT_VALUE)

        // The megabyte count is sent as a decimal string, e.g. 3814 becomes "3814".
        analytics.setUserProperty(USER_PROPERTY_MEMORY, memoryProvider.getDeviceTotalMemory().toString())
    }
}
