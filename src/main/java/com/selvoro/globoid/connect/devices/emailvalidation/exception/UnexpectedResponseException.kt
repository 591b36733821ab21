package com.selvoro.globoid.connect.devices.emailvalidation.exception

/**
 * E-mail validation failure; its message is the key [EmailValidationKeys.EMAIL_UNHANDLED].
 */
class UnexpectedResponseException : Exception(EmailValidationKeys.EMAIL_UNHANDLED.key)
