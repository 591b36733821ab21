/*
 * Fetches the Firebase Analytics app instance ID and session ID concurrently and caches them in
 * read-only properties. initialize starts both requests in a fresh background scope and returns a
 * Deferred that completes once both values are stored. Callers should await it before reading the
 * properties, which stay null until then.
 */
package com.selvoro.core.googletagmanager.utils

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

internal object FirebaseUtils {
    var appInstanceId: String? = null
        private set

    var sessionId: Long? = null
        private set

    fun initialize(context: Context): Deferred<Unit> {
        return CoroutineScope(Dispatchers.Default + Job()).async {
            val appIdDeferred =
                async {
                    // Turns the callback-based Firebase task into a suspension; a failed task
                    // resumes with null instead of throwing.
                    suspendCancellableCoroutine { continuation ->
                        FirebaseAnalytics.getInstance(context).appInstanceId.addOnCompleteListener { task ->
                            if (task.isSuccessful) continuation.resume(task.result) else continuation.resume(null)
                        }
                    }
                }

            val sessionIdDeferred =
                async {
                    suspendCancellableCoroutine { continuation ->
                        FirebaseAnalytics.getInstance(context).sessionId.addOnCompleteListener { task ->
                            if (task.isSuccessful) continuation.resume(task.result) else continuation.resume(null)
                        }
                    }
                }

            val results = awaitAll(appIdDeferred, sessionIdDeferred)
            // awaitAll returns a list of Any?, so safe casts turn a null or mismatched result into
            // null.
            appInstanceId = results[0] as? String
            sessionId = results[1] as? Long
        }
    }
}
