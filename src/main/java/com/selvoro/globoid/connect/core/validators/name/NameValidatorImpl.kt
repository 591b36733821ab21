/*
 * Checks a full name and passes the callback either the first failure or success, synchronously.
 */
package com.selvoro.globoid.connect.core.validators.name

import java.util.regex.Pattern

internal class NameValidatorImpl : NameValidator {

    private fun isFullNameValid(fullName: String): Boolean {
        val validCharacters = "A-Za-zÁÉÍÓÚáéíóúÀÈÌÒÙàèìòùÂÊÎÔÛâêîôûÄËÏÖÜäëïöüÃÕãõÑñÿÝýçÇ?\\-'"
        val nameSurnameMatch = "[$validCharacters]{2,}"
        val nameSurnameBlank = "[$validCharacters ]*"

        // Requires optional leading whitespace, a word of at least two allowed characters, one
        // whitespace character, another such word, then any allowed characters or spaces; "Ana Li"
        // matches, "Ana" does not.
        val stringRegex = """^\s*""" +
            nameSurnameMatch + """\s""" + nameSurnameMatch +
            nameSurnameBlank + """$"""
        val regexFullName = Pattern.compile(stringRegex)

        return regexFullName.matcher(fullName).matches()
    }

    override fun validate(name: String, callback: (Result<Unit>) -> Unit) {
        with(name) {
            when {
                // Only a zero-length string counts as missing; whitespace-only input reaches the
                // regex and fails as invalid.
                isEmpty() -> callback(Result.failure(RequiredNameException()))
                !isFullNameValid(name) -> callback(Result.failure(InvalidNameException()))
                else -> callback(Result.success(Unit))
            }
        }
    }
}
