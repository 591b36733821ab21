/*
 * Strips accent marks by NFD-decomposing the text and deleting combining marks, then lowercases
 * with the root locale, so "Ação" becomes "acao".
 */
package com.selvoro.core.googletagmanager.extensions

import java.text.Normalizer
import java.util.Locale

internal fun String.removeAccentAndApplyLowerCase(): String {
    val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    val replaced = Normalizer.normalize(this, Normalizer.Form.NFD).replace(regex, "")

    return replaced.lowercase(Locale.ROOT)
}
