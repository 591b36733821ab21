package com.selvoro.core.data.features.remoteconfig

import com.selvoro.core.domain.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteConfigRepositoryImpl(
    override val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {

    override suspend fun initialize(): Boolean {
        // Suspends until fetchAndActivate completes, then resumes once with its Boolean result,
        // true when fetched values were activated, false when the fetch failed.
        return suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) task.result else false)
                }
        }
    }

}
