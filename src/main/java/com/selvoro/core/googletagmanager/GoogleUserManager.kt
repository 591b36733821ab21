/*
 * Writes a fixed set of Firebase Analytics user properties describing the current user and device.
 * setUserProperties picks the provider value from the login flag, sends the same user id under two
 * property names, and reports the total memory from MemoryProvider as text.
 */
package com.selvoro.core.googletagmanager

import com.google.firebase.analytics.FirebaseAnalytics

class GoogleUserManager(
    private val analytics: FirebaseAnalytics,
    private val memoryProvider: MemoryProvider,
) {
    fun setUserProperties(
        userId: String?,
        isLogged: Boolean,
    ) {
        // Only the login flag decides this value, so a logged-in call with a null userId is still
        // reported as cadun.
        val userProvider = if (isLogged) USER_PROPERTY_USER_PROVIDER_VALUE_CADUN else USER_PROPERTY_USER_PROVIDER_VALUE_ANONYMOUS

        analytics.setUserProperty(USER_PROPERTY_USER_PROVIDER, userProvider)
        // Firebase treats a null value as removing the property, so a null userId clears both id
        // properties.
        analytics.setUserProperty(USER_PROPERTY_USER_ID, userId)
        analytics.setUserProperty(USER_PROPERTY_USER_CODE, userId)
        analytics.setUserProperty(USER_PROPERTY_AMBIENT, USER_PROPERTY_AMBIENT_VALUE)
        analytics.setUserProperty(USER_PROPERTY_MEMORY, memoryProvider.getDeviceTotalMemory().toString())
    }

    companion object {
        private const val USER_PROPERTY_AMBIENT = "ambient"
        private const val USER_PROPERTY_AMBIENT_VALUE = "app"

        private const val USER_PROPERTY_USER_PROVIDER = "userprovider"
        private const val USER_PROPERTY_USER_PROVIDER_VALUE_ANONYMOUS = "anonymous"
        private const val USER_PROPERTY_USER_PROVIDER_VALUE_CADUN = "cadun"

        private const val USER_PROPERTY_USER_ID = "userid"
        private const val USER_PROPERTY_USER_CODE = "user_code"
        private const val USER_PROPERTY_MEMORY = "memory"
    }
}
