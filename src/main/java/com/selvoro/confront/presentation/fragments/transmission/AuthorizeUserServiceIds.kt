/*
 * Suspending wrapper that only delegates to the fragment's getUserServiceIdAuthorization.
 */
package com.selvoro.confront.presentation.fragments.transmission

internal suspend fun TransmissionFragment.authorizeUserServiceIds() {
    getUserServiceIdAuthorization()
}
