/*
 * Error for an empty name, with the required-name key as default message.
 */
package com.selvoro.globoid.connect.core.validators.name

class RequiredNameException(override val message: String = NameValidatorKeys.NAME_REQUIRED.key) : Exception()
