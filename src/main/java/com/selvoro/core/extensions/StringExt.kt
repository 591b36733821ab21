/*
 * Extension helpers for strings coming from the app's content: color parsing with a resource
 * fallback, date reformatting in Brazilian Portuguese, URL path rewriting and validation,
 * accent-free slugs, clickable spans and key-value parsing. Each function stands alone and keeps
 * no shared state. Among them, normalizeUrlToInternationalTeamsFeed calls cleanSuffixHtml.
 */
package com.selvoro.core.extensions

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Color.parseColor throws IllegalArgumentException for text it cannot read, such as a hex code
 * without "#", so the color resource is returned instead.
 */
fun String.asColorInt(@ColorRes defaultColor: Int, ctx: Context): Int =
    try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        ContextCompat.getColor(ctx, defaultColor)
    }

/**
 * Example: "a/b.html" becomes "a/b/", and "a/b/" stays as it is.
 */
fun String.cleanSuffixHtml(): String =
    this.removeSuffix(".html")
        .let { if (!it.endsWith("/")) "$it/" else it }

fun String.convertDateTimeFormat(inputPattern: String, outputPattern: String): String {
    val locale = Locale("PT", "BR")
    val inputFormat = SimpleDateFormat(inputPattern, locale)
    // The input must match inputPattern from its start, or parse throws ParseException, which is
    // not caught here.
    val date = inputFormat.parse(this)

    val outputFormat = SimpleDateFormat(outputPattern, locale)
    return outputFormat.format(date).toString()
}

fun String.dayOfWeek(abbreviated: Boolean = false): String {
    val locale = Locale("PT", "BR")
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", locale)
    val date = inputFormat.parse(this)

    val outputFormat = SimpleDateFormat(if (abbreviated) "EEE" else "EEEE", locale)
    val result = outputFormat.format(date)

    // Full pt-BR day names are hyphenated, so "segunda-feira" gives "segunda". Abbreviated names
    // have no hyphen and pass through unchanged.
    return result.split("-")[0]
}

/**
 * The check finds "#" anywhere in the string, not only as the first character.
 */
fun String.ensureHexStringFormat(): String =
    if (contains("#")) this else "#$this"

// Strips diacritics and lowercases; optionally turns spaces into hyphens.
fun String.formatString(
    removeSpaces: Boolean = false
): String =
    when {
        // Blank input, including whitespace only, gives an empty string.
        this.isBlank() -> ""
        // NFD splits an accented letter into its base letter plus combining marks, and \p{M}+ then
        // drops the marks. Example: "São Paulo" becomes "sao-paulo". Each single space becomes one
        // hyphen.
        removeSpaces ->
            Normalizer.normalize(this, Normalizer.Form.NFD)
                .replace(Regex("\\p{M}+"), "").lowercase()
                .replace(" ", "-")

        else -> Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "").lowercase()
    }

// Rewrites international football team URLs so that "/times/" follows the second "futebol-..." segment.
fun String?.normalizeUrlToInternationalTeamsFeed(): String? =
    this?.let { url ->
        val pattern = Regex("futebol-[^/]+")

        var updatedUrl = url
        // URLs without "futebol-internacional" are returned unchanged, and so is null.
        if (url.contains("futebol-internacional")) {
            updatedUrl = url.replace("/equipe/", "/")
            val matches = pattern.findAll(updatedUrl).toList()

            // Example: "/futebol/futebol-internacional/futebol-italiano/equipe/roma.html" first
            // loses "/equipe/". The second match is "futebol-italiano", and the result is
            // "/futebol/futebol-internacional/futebol-italiano/times/roma/".
            if (!updatedUrl.contains("/times/") && matches.size >= 2) {
                val secondMatch = matches[1]
                val insertPosition = secondMatch.range.last + 1

                val before = updatedUrl.substring(0, insertPosition)
                val after = updatedUrl.substring(insertPosition)

                updatedUrl = before + "/times/" + after.removePrefix("/")
                // The ".html" suffix is only stripped on this branch, where "/times/" was
                // inserted.
                updatedUrl = updatedUrl.cleanSuffixHtml()
            }
        }
        updatedUrl
    }

fun String.span(
    keyString: String,
    onTextClick: () -> Unit,
    onSpanUpdate: (TextPaint) -> Unit
): SpannableString =
    indexOf(keyString).let { startingPoint ->
        SpannableString(this).apply {
            // If keyString is absent, the text is returned with no span. An empty keyString
            // matches at index 0 and spans the whole text.
            if (startingPoint < 0) return@apply
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTextClick()
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        // The super call applies the default link styling first, so onSpanUpdate
                        // can override it.
                        super.updateDrawState(textPaint)
                        onSpanUpdate(textPaint)
                    }
                },
                startingPoint,
                this@span.lastIndex + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

fun String.toCapitalized() =
    if (isNotEmpty()) {
        val firstChar = this[0]
        val newFirstChar = if (firstChar.isLowerCase()) {
            firstChar.uppercaseChar()
        } else {
            firstChar
        }

        // Only the first character changes, and only if it is lowercase. Example: "abc" becomes
        // "Abc".
        newFirstChar + this.substring(1)
    } else {
        this
    }

fun String.toHashMap(): HashMap<String, String> {
    val hashMap = hashMapOf<String, String>()

    // Example: "a=1;b=x=y" gives {a=1, b=x=y}. An entry without "=" maps itself to itself, so ""
    // becomes ""="". A repeated key keeps its last value.
    split(";").forEach {
        hashMap[it.substringBefore("=")] = it.substringAfter("=")
    }

    return hashMap
}

// True only for rating URLs whose publication date is after the initial date.
fun String.validateGiveYourRatingUrl(): Boolean {
    val urlPattern =
        Regex("""https://ge\.portal\.example/.*/(\d{4}/\d{2}/\d{2})/.*(atuacoes-.*|.*-notas)\.ghtml""")

    // Group 1 captures the yyyy/MM/dd date segment of the path, and group 2 requires an
    // "atuacoes-" or "-notas" page.
    val matchResult = urlPattern.find(this)

    return matchResult?.let {
        val publicationDateFromUrl = it.groupValues[1]
        // This return leaves validateGiveYourRatingUrl directly, because let is inlined.
        // Unparseable dates give false.
        return try {
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            val date = format.parse(publicationDateFromUrl)
            val initialDate = format.parse(GIVE_YOUR_RATING_INITIAL_DATE)
            // after is strict, so a URL dated on the initial date itself returns false.
            date?.let { date.after(initialDate) } ?: false
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    } ?: false
}

/**
 * Parsed with the same yyyy/MM/dd pattern as the date taken from the URL.
 */
private const val GIVE_YOUR_RATING_INITIAL_DATE = "2025/09/09"
private const val YYYY_MM_DD_FORMAT = "yyyy/MM/dd"
private const val GIVE_YOUR_RATING_URL_PATTERN =
    """https://sports\.example/.*/(\d{4}/\d{2}/\d{2})/.*(atuacoes-.*|.*-notas)\.ghtml"""
