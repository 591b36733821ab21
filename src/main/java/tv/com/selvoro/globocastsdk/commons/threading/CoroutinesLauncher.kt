/*
 * Implements TaskLauncher with coroutines. UI actions launch on a main-thread scope and background
 * actions on an IO-dispatcher scope, and each scope is created lazily on first use.
 */
package tv.com.selvoro.globocastsdk.commons.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CoroutinesLauncher: TaskLauncher {
    private val UIScope by lazy { MainScope() }
    private val IOScope by lazy { CoroutineScope(Dispatchers.IO) }

    override fun runOnBackground(action: () -> Unit) {
        IOScope.launch { action() }
    }

    override fun runOnUI(action: () -> Unit) {
        UIScope.launch { action() }
    }
}
