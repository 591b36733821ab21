package com.selvoro.globoid.connect.core.validators.birthdate

/**
 * The birthdate gives an age over the validator's maximum.
 */
class MaxAgeBirthdateException : Exception()
