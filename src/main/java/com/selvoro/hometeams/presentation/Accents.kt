/*
 * Strips combining marks after NFD decomposition and lowercases, so accented and plain spellings
 * compare equal.
 */
@file:JvmName("NewHomeTeamsTrackingKt")

package com.selvoro.hometeams.presentation

import java.text.Normalizer

private val DIACRITICS_REGEX = "\\p{M}+".toRegex()

fun String.removerAccents(): String {
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    return DIACRITICS_REGEX.replace(nfdNormalizedString, "").lowercase()
}
