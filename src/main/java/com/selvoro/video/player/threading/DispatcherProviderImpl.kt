/*
 * Supplies the standard kotlinx Dispatchers for main, default and io work, so code written against
 * DispatcherProvider runs on the real thread pools when given this implementation.
 */
package com.selvoro.video.player.threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DispatcherProviderImpl : DispatcherProvider {
    /**
     * Typed as MainCoroutineDispatcher, narrower than the interface, so callers holding this class
     * directly can also reach members such as immediate.
     */
    override val main: MainCoroutineDispatcher = Dispatchers.Main

    override val default: CoroutineDispatcher = Dispatchers.Default

    override val io: CoroutineDispatcher = Dispatchers.IO

    private val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
}
