package com.selvoro.globoid.connect.devices.emailvalidation.exception

/**
 * E-mail validation failure; its message is the key [EmailValidationKeys.EMAIL_FORBIDDEN].
 */
class ForbiddenEmailException : Exception(EmailValidationKeys.EMAIL_FORBIDDEN.key)
