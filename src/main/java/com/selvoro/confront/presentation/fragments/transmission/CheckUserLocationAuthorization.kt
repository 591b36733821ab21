/*
 * Suspending wrapper that only delegates to the fragment's getUserLocationAuthorization.
 */
package com.selvoro.confront.presentation.fragments.transmission

internal suspend fun TransmissionFragment.checkUserLocationAuthorization() {
    getUserLocationAuthorization()
}
