/*
 * Error for characters outside the allowed pattern; message defaults to invalid-format key.
 */
package com.selvoro.globoid.connect.core.validators.password

class InvalidPasswordException(override val message: String = PasswordValidatorKeys.PASSWORD_INVALIDFORMAT.key) : Exception()
