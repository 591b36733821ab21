/*
 * Password-change failure subtype with no message or fields, recognized only by its class.
 */
package com.selvoro.globoid.connect.accountManagement.changePassword.exception

class PasswordAlreadyUsedException : ChangePasswordException()
