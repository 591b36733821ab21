/*
 * Password-change failure subtype carrying nothing beyond its type, so handlers branch on the
 * class.
 */
package com.selvoro.globoid.connect.accountManagement.changePassword.exception

class PasswordValidationException : ChangePasswordException()
