package com.selvoro.globoid.connect.operation.performaction

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

/**
 * Hands valid tokens of the signed-in user to [action], refreshing them first when needed.
 */
interface PerformActionService {
    fun execute(parameters: PerformActionParameters, action: (Result<GloboIdConnectTokens>) -> Unit)
}
