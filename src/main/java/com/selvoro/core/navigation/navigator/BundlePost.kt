/*
 * Holds shared Bundle key names, and ActivitiesNavigator stores the confront screen's url under
 * EXTRA_CONFRONT_URL.
 */
package com.selvoro.core.navigation.navigator

internal class BundlePost {

    companion object {
        const val EXTRA_CONFRONT_URL = "confrontUrl"
        const val EXTRA_VIDEO_COMMERCIAL_DATA = "postVideoCommercialData"
        const val EXTRA_PLAYER_SCREEN_NAME = "playerScreenName"
    }
}
