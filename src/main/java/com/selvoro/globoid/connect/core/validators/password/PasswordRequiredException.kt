/*
 * Error for a blank password; default message is the required-password key.
 */
package com.selvoro.globoid.connect.core.validators.password

class PasswordRequiredException(override val message: String = PasswordValidatorKeys.PASSWORD_REQUIRED.key) : Exception()
