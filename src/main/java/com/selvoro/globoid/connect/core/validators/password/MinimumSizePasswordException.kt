/*
 * Error for a password shorter than 8 characters; minimum-size key message.
 */
package com.selvoro.globoid.connect.core.validators.password

class MinimumSizePasswordException(override val message: String = PasswordValidatorKeys.PASSWORD_MINIMUM_SIZE.key) : Exception()
