package com.selvoro.globoid.connect.devices.emailvalidation

/**
 * Checks that an e-mail is well formed and not yet registered; the callback gets success or the
 * reason it can't be used.
 */
interface EmailValidatorService {
    fun validate(email: String, callback: (Result<Unit>) -> Unit)
}
