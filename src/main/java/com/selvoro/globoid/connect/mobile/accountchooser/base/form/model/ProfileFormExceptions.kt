package com.selvoro.globoid.connect.mobile.accountchooser.base.form.model

/**
 * A kid profile form was refused; [ProfileForm.errors] holds each field's reason.
 */
class ProfileFormValidationException : Exception()

/**
 * Why one field of a kid profile form is refused, one class per rule of [ProfileForm.validate].
 */
open class ProfileFormFieldException : Exception()

class NicknameInvalidLengthException : ProfileFormFieldException()

class NicknameInvalidContentException : ProfileFormFieldException()

class InvalidBirthdateException : ProfileFormFieldException()

class InvalidAgeKidBirthdateException : ProfileFormFieldException()

class UnselectedGenderException : ProfileFormFieldException()
