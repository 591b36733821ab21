/*
 * Token request callback; each case is a no-op unless overridden.
 */
package com.selvoro.core.globoid.callback

import com.selvoro.globoid.connect.core.model.GloboIdConnectTokens

interface GloboIdTokensCallback {
    fun onSuccess(tokens: GloboIdConnectTokens) {}
    fun onError(e: Throwable) {}
    fun onCancel() {}
}
