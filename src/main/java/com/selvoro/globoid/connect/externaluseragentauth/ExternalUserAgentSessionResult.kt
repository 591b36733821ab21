/*
 * Callback base with empty defaults, so subclasses override only the outcomes they need.
 */
package com.selvoro.globoid.connect.externaluseragentauth

abstract class ExternalUserAgentSessionResult {
    open fun onSuccess() {}
    open fun onFailure(error: Throwable) {}
    open fun onCancel() {}
}
