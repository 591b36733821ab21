/*
 * Turns text into a URL-style slug made of lowercase ASCII letters, digits and single hyphens.
 */
package app.slug

import java.text.Normalizer
import java.util.Locale

object SlugUtils {
    fun String.slugify(): String {
        // NFD splits accented letters into a base letter plus a combining mark, so "Café Olé!"
        // becomes "cafe-ole" instead of losing those letters.
        val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)

        val withoutAccents =
            normalized.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

        val lowercase = withoutAccents.lowercase(Locale.ROOT)

        val clean = lowercase.replace("[^a-z0-9\\s]+".toRegex(), "")

        val hyphenated = clean.replace("\\s+".toRegex(), "-")

        return hyphenated
            .replace("-+".toRegex(), "-")
            .trim('-')
    }
}
