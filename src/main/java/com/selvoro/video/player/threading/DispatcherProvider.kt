/*
 * Exposes main, default and io coroutine dispatchers behind one injectable interface.
 */
package com.selvoro.video.player.threading

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
