/*
 * Every hook has an empty default, so implementers override only the success, error or cancel
 * outcomes they need.
 */
package com.selvoro.globoid

import com.selvoro.globoid.model.GloboIdUser

interface GloboIdUserCallback {
    fun onSuccess(user: GloboIdUser) {}
    fun onError(e: Throwable) {}
    fun onCancel() {}
}
