/*
 * Builds a new KidProfileTokensServiceImpl over the given StateManager on each provide call.
 */
package com.selvoro.globoid.connect.kids.storage

import com.selvoro.globoid.connect.core.statemanager.StateManager

class KidProfileTokensServiceProvider(val stateManager: StateManager) {
    fun provide(): KidProfileTokensService = KidProfileTokensServiceImpl(stateManager = stateManager)
}
