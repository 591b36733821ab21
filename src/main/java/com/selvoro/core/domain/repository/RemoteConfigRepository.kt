/*
 * Exposes a FirebaseRemoteConfig instance and a suspending initialize that returns a Boolean.
 */
package com.selvoro.core.domain.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface RemoteConfigRepository {
    suspend fun initialize(): Boolean
    val remoteConfig: FirebaseRemoteConfig
}
