/*
 * Suspending wrapper that only delegates to the fragment's onPermissionGranted handler.
 */
package com.selvoro.confront.presentation.fragments.transmission

internal suspend fun TransmissionFragment.handlePermissionGranted() {
    onPermissionGranted()
}
