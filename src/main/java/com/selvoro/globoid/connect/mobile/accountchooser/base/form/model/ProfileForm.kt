/*
 * Holds the kid-profile form text and checks it: validate runs the nickname, birthdate and gender
 * checks in turn. It collects each field exception in a list instead of stopping at the first,
 * then throws one ProfileFormValidationException if any check failed. Callers read errors
 * afterwards to learn which fields to flag.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.base.form.model

import com.selvoro.globoid.connect.core.validators.birthdate.BirthdateValidator
import com.selvoro.globoid.connect.core.validators.birthdate.MaxAgeBirthdateException
import com.selvoro.globoid.connect.core.validators.birthdate.MinAgeBirthdateException

class ProfileForm(
    val nickname: String,
    val birthdate: String,
    val gender: String
) {
    private val birthdateValidator = BirthdateValidator(
        minAge = BIRTHDATE_MIN_AGE,
        maxAge = BIRTHDATE_MAX_AGE,
        dateMask = DATE_MASK
    )

    private val _errors: ArrayList<ProfileFormFieldException> = arrayListOf()
    /**
     * Returns a copy, so callers cannot change the collected errors.
     */
    val errors: List<ProfileFormFieldException>
        get() = _errors.toList()

    companion object {
        const val NICKNAME_MIN_LENGTH = 2
        const val NICKNAME_MAX_LENGTH = 30
        const val BIRTHDATE_MIN_AGE = 0
        const val BIRTHDATE_MAX_AGE = 11
        const val DATE_MASK = "MM/yyyy"
    }

    @Throws(ProfileFormValidationException::class)
    fun validate() {
        try {
            validateNickname()
        } catch (e: ProfileFormFieldException) {
            _errors.add(e)
        }

        try {
            validateBirthdate()
        } catch (e: ProfileFormFieldException) {
            _errors.add(e)
        }

        try {
            validateGender()
        } catch (e: ProfileFormFieldException) {
            _errors.add(e)
        }

        if (_errors.isNotEmpty()) {
            throw ProfileFormValidationException()
        }
    }

    private fun validateNickname() {
        // Length is checked first, so "A" reports only a length error. "Ana1" passes the length
        // check but fails content, since only letters, dot, question mark and space are allowed.
        if (nickname.length < NICKNAME_MIN_LENGTH || nickname.length > NICKNAME_MAX_LENGTH) throw NicknameInvalidLengthException()

        if (!nickname.matches("[a-zA-Z.? ]*".toRegex())) throw NicknameInvalidContentException()
    }

    private fun validateBirthdate() {
        // The specific age exceptions must be caught before Throwable. Any other failure, such as
        // text not matching MM/yyyy, becomes InvalidBirthdateException.
        try {
            birthdateValidator.validate(birthdate)
        } catch (e: MinAgeBirthdateException) {
            throw InvalidAgeKidBirthdateException()
        } catch (e: MaxAgeBirthdateException) {
            throw InvalidAgeKidBirthdateException()
        } catch (e: Throwable) {
            throw InvalidBirthdateException()
        }
    }

    private fun validateGender() {
        // gender holds the displayed label, e.g. "Feminino", not the short value.
        if (Gender.getGenderFromLabel(gender) == null) throw UnselectedGenderException()
    }
}
