/*
 * File-private suspending wrapper that only delegates to the fragment's getLocationFromGps.
 */
package com.selvoro.confront.presentation.fragments.transmission

private suspend fun TransmissionFragment.fetchLocationFromGps() {
    getLocationFromGps()
}
