package com.selvoro.globoid.connect.devices.emailvalidation.exception

/**
 * E-mail validation failure; its message is the key [EmailValidationKeys.EMAIL_INVALID].
 */
class InvalidEmailException : Exception(EmailValidationKeys.EMAIL_INVALID.key)
