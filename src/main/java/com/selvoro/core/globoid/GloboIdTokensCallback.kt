/*
 * Receives connect tokens, a cancellation or an error; each handler does nothing unless
 * overridden.
 */
package com.selvoro.core.globoid

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

interface GloboIdTokensCallback {
    fun onSuccess(tokens: GloboIdConnectTokens) {}

    fun onCancel() {}

    fun onError(e: Throwable) {}
}
