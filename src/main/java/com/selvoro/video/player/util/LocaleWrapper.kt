/*
 * Turns language codes and role values into user-facing names using app string resources. Listed
 * codes map to fixed strings; any other code is split on a hyphen into a Locale, named in
 * Brazilian Portuguese and passed through the capitalize extension. displayLanguage taking a
 * LanguageInfo joins the language name with a role suffix when the role text is not blank.
 */
package com.selvoro.video.player.util

import android.content.Context
import androidx.annotation.Keep
import com.selvoro.video.player.R
import com.selvoro.video.player.extensions.capitalize
import io.meltaria.player.components.AudioLanguage
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.LanguageRole
import io.meltaria.player.components.SubtitleLanguage
import java.util.Locale

@Keep
class LocaleWrapper(private val context: Context) {
    /**
     * Keeps only the first and last hyphen parts: "pt-BR" gives language pt with country BR,
     * "zh-Hant-TW" gives zh with TW, dropping the middle part, and "fr" gives a language-only
     * Locale.
     */
    private fun getNormalizedLocale(initials: String): Locale {
        val splittedInitials = initials.split("-")
        return if (splittedInitials.size > 1) {
            Locale(splittedInitials.first(), splittedInitials.last())
        } else {
            Locale(splittedInitials.first())
        }
    }

    /**
     * Joins the default locale's language and country with a hyphen, such as "pt-BR"; an empty
     * country leaves a trailing hyphen, as in "en-".
     */
    fun defaultDisplayLanguage(): String {
        val defaultLocale = Locale.getDefault()
        return "${defaultLocale.language}-${defaultLocale.country}"
    }

    fun displayLanguage(languageInfo: LanguageInfo): String {
        val languageName = displayLanguage(languageInfo.language)
        val roleName = displayRole(languageInfo.role)
        // Example: language name English with a caption role gives "English - Caption"; a blank
        // role name adds nothing.
        val fullName = "$languageName${if (roleName.isNotBlank()) " - $roleName" else roleName}"
        return fullName
    }

    fun displayRole(role: String): String {
        return when (role) {
            LanguageRole.AUDIO_DESCRIPTION.value -> context.resources.getString(R.string.audio_description)
            LanguageRole.CLOSED_CAPTION.value -> context.resources.getString(R.string.caption)
            else -> LanguageRole.DEFAULT.value
        }
    }

    /**
     * Matching is exact and case-sensitive; ORIGINAL and OFF are checked before the language
     * codes. "pt-PT" has its own string, while "pt-BR" takes the Locale fallback.
     */
    fun displayLanguage(initials: String): String {
        return when (initials) {
            AudioLanguage.ORIGINAL.value -> context.resources.getString(R.string.audio_original)
            SubtitleLanguage.OFF.value -> context.resources.getString(R.string.player_subtitle_off)
            "ara" -> context.resources.getString(R.string.audio_ara)
            "chi" -> context.resources.getString(R.string.audio_chi)
            "dan" -> context.resources.getString(R.string.audio_dan)
            "dut" -> context.resources.getString(R.string.audio_dut)
            "eng" -> context.resources.getString(R.string.audio_en)
            "fin" -> context.resources.getString(R.string.audio_fin)
            "fre" -> context.resources.getString(R.string.audio_fre)
            "ger" -> context.resources.getString(R.string.audio_de)
            "heb" -> context.resources.getString(R.string.audio_heb)
            "hin" -> context.resources.getString(R.string.audio_hin)
            "ice" -> context.resources.getString(R.string.audio_ice)
            "ind" -> context.resources.getString(R.string.audio_ind)
            "ita" -> context.resources.getString(R.string.audio_ita)
            "jpn" -> context.resources.getString(R.string.audio_jpn)
            "kor" -> context.resources.getString(R.string.audio_kor)
            "nor" -> context.resources.getString(R.string.audio_nor)
            "por" -> context.resources.getString(R.string.audio_pt)
            "pt-PT" -> context.resources.getString(R.string.audio_pt_pt)
            "rus" -> context.resources.getString(R.string.audio_rus)
            "spa" -> context.resources.getString(R.string.audio_spa)
            "swe" -> context.resources.getString(R.string.audio_swe)
            "tha" -> context.resources.getString(R.string.audio_tha)
            "tur" -> context.resources.getString(R.string.audio_tur)
            "wel" -> context.resources.getString(R.string.audio_wel)
            else -> {
                // Unlisted codes reach this branch, such as "deu" or "pt-BR", and are named by
                // java.util.Locale.
                val normalizedLocale = getNormalizedLocale(initials)
                // Names are rendered in Brazilian Portuguese whatever the device locale is, so
                // "pt-BR" is named in Portuguese as Portuguese (Brazil).
                val localizedName = normalizedLocale.getDisplayName(Locale("pt", "BR"))

                localizedName.capitalize()
            }
        }
    }
}
