/*
 * Lowercases a string and strips accents by NFD decomposition, then deleting the combining marks,
 * e.g. "Ação" → "acao".
 */
package com.selvoro.googletagmanager.extensions

import java.text.Normalizer
import java.util.Locale

fun String.removeAccentAndApplyLowerCase(): String {
    val regexComb = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return regexComb.replace(temp, "").lowercase(Locale.ROOT)
}
