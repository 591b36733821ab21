/*
 * Error for a password containing a space, sharing the invalid-format key as message.
 */
package com.selvoro.globoid.connect.core.validators.password

class WhitespacesPasswordException(open override val message: String = PasswordValidatorKeys.PASSWORD_INVALIDFORMAT.key) : Exception()
