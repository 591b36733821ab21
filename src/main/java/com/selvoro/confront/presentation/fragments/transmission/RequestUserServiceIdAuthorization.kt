package com.selvoro.confront.presentation.fragments.transmission

/**
 * File-private delegation to getUserServiceIdAuthorization; callable only from a coroutine.
 */
private suspend fun TransmissionFragment.requestUserServiceIdAuthorization() {
    getUserServiceIdAuthorization()
}
