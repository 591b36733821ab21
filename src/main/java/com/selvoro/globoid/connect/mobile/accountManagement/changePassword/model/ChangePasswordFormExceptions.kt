package com.selvoro.globoid.connect.mobile.accountManagement.changePassword.model

import com.selvoro.globoid.connect.accountManagement.changePassword.exception.ChangePasswordException

/**
 * Why a change-password form is refused before it is sent, one class per rule of
 * [ChangePasswordForm.validate].
 */
class CurrentPasswordEmptyException : ChangePasswordException()

class NewPasswordEmptyException : ChangePasswordException()

class NewPasswordEqualsCurrentException : ChangePasswordException()

class NewPasswordInvalidLengthException : ChangePasswordException()

class NewPasswordConfirmationEmptyException : ChangePasswordException()

class NewPasswordConfirmationNotEqualsException : ChangePasswordException()
