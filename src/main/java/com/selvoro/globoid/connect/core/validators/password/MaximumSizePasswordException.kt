/*
 * Error for a password of 15 or more characters; maximum-size key message.
 */
package com.selvoro.globoid.connect.core.validators.password

class MaximumSizePasswordException(override val message: String = PasswordValidatorKeys.PASSWORD_MAXIMUM_SIZE.key) : Exception()
