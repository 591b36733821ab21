package com.selvoro.globoid.connect.devices.emailvalidation.exception

/**
 * E-mail validation failure; its message is the key [EmailValidationKeys.EMAIL_DUPLICATE].
 */
class ExistingUserException : Exception(EmailValidationKeys.EMAIL_DUPLICATE.key)
