/*
 * Error whose message defaults to the invalid-name key, returned for malformed names.
 */
package com.selvoro.globoid.connect.core.validators.name

class InvalidNameException(override val message: String = NameValidatorKeys.NAME_INVALID.key) : Exception()
