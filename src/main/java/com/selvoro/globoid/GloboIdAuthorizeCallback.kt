/*
 * Lets callers receive the result of a GloboId authorization: a required status on success, and an
 * optional error hook that does nothing by default.
 */
package com.selvoro.globoid

import com.selvoro.globoid.model.GloboIdAuthorizeStatus

interface GloboIdAuthorizeCallback {
    fun onSuccess(status: GloboIdAuthorizeStatus)
    fun onError(e: Throwable) {}
}
