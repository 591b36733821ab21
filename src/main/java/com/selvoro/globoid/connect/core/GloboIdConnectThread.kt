package com.selvoro.globoid.connect.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Where the asynchronous operations run; their callbacks are called from the same scope.
 */
enum class GloboIdConnectThread(val coroutineScope: CoroutineScope) {
    IO(CoroutineScope(SupervisorJob() + Dispatchers.IO))
}
