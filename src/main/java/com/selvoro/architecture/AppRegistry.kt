package com.selvoro.architecture

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * App-wide registry of shared configuration: the remote config set up by RemoteConfigHolder.
 */
object AppRegistry {
    /**
     * Throws RemoteConfigInitializationException until RemoteConfigHolder.initialize has run.
     */
    fun getConfig(): FirebaseRemoteConfig = RemoteConfigHolder.getConfig()
}
