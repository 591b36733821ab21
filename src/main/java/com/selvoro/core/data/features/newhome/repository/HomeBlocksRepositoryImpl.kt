/*
 * Supplies the home screen's block order as one raw string read from Firebase Remote Config.
 * Nothing is parsed or validated here, so callers get the value exactly as fetched.
 */
package com.selvoro.core.data.features.newhome.repository

import com.selvoro.core.domain.repository.HomeBlocksRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class HomeBlocksRepositoryImpl(val firebaseRemoteConfig: FirebaseRemoteConfig) :
    HomeBlocksRepository {
    override fun getHomeBlocksOrder(): String {
        return firebaseRemoteConfig.getString(REMOTE_CONFIG_SORTING_HOME_BLOCKS)
    }

    companion object {
        const val REMOTE_CONFIG_SORTING_HOME_BLOCKS = "sorting_home_blocks"
    }
}
