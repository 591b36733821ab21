package com.selvoro.globoid.connect.devices.emailvalidation.exception

/**
 * E-mail validation failure; its message is the key [EmailValidationKeys.EMAIL_REQUIRED].
 */
class RequiredEmailException : Exception(EmailValidationKeys.EMAIL_REQUIRED.key)
