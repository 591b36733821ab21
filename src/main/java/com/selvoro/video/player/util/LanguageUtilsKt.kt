/*
 * Orders language entries for display and turns their display names into readable labels.
 */
package com.selvoro.video.player.util

import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.SubtitleLanguage

/**
 * Sorts by rank, then by language code, then by role. For example, the entries eng, por and the
 * off entry come out as off, por, eng.
 */
internal fun Set<LanguageInfo>.sortedLanguages(): List<LanguageInfo> {
    return sortedWith(compareBy<LanguageInfo>(
        { it.language.languageRank() },
        { it.language },
        { it.role }
    ))
}

internal fun LanguageInfo.formatLanguage(): String {
    return this.displayLanguage2.prettifyLanguage()
}

/**
 * Hyphens are removed first, and then every "PT" or "CC" anywhere in the string is replaced, so
 * "x-PT" becomes "xPortugal".
 */
internal fun String.prettifyLanguage(): String {
    return this
        .replace("-", "")
        .replace("PT", "Portugal")
        .replace("CC", "Closed Caption")
}

private fun String.languageRank(): Int = when (this) {
    SubtitleLanguage.OFF.value -> 0
    "por" -> 1
    "pt-PT" -> 2
    else -> 3
}

/**
 * Builds a new LocaleWrapper from the application context on every read.
 */
internal val LanguageInfo.displayLanguage2: String
    get() = LocaleWrapper(BaseObject.applicationContext).displayLanguage(this)
