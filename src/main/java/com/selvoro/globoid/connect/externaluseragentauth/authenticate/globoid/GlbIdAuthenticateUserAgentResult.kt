/*
 * Listener base class whose three callbacks do nothing unless overridden.
 */
package com.selvoro.globoid.connect.externaluseragentauth.authenticate.globoid

abstract class GlbIdAuthenticateUserAgentResult {
    open fun onSuccess() {}
    open fun onFailure(error: Throwable) {}
    open fun onCancel() {}
}
