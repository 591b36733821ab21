/*
 * Open base Throwable for password-change failures, so callers can catch every subtype at once.
 */
package com.selvoro.globoid.connect.accountManagement.changePassword.exception

open class ChangePasswordException : Throwable()
