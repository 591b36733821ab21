/*
 * Reads the home-block ordering as a raw string from Firebase Remote Config under one fixed key.
 */
package com.selvoro.core.domain.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class HomeBlocksRepositoryImpl(val firebaseRemoteConfig: FirebaseRemoteConfig) : HomeBlocksRepository {

    /**
     * Returns the stored value as is, without parsing it.
     */
    override fun getHomeBlocksOrder(): String =
        firebaseRemoteConfig.getString(REMOTE_CONFIG_SORTING_HOME_BLOCKS)

    companion object {
        const val REMOTE_CONFIG_SORTING_HOME_BLOCKS = "sorting_home_blocks"
    }
}
