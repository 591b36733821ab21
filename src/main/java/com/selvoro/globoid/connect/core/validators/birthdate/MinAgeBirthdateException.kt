package com.selvoro.globoid.connect.core.validators.birthdate

/**
 * The birthdate gives an age under the validator's minimum, or lies in the future.
 */
class MinAgeBirthdateException : Exception()
