/*
 * Suspending wrapper that only calls getUserServiceIdAuthorization on the fragment, unchanged.
 */
package com.selvoro.confront.presentation.fragments.transmission

internal suspend fun TransmissionFragment.checkUserServiceIdAuthorization() {
    getUserServiceIdAuthorization()
}
