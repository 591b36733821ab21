/*
 * Holds separate String helpers that share no state: a clickable span, date parsing and
 * reformatting in the pt-BR locale, color parsing with a resource fallback, a hex-prefix check,
 * key-value splitting and first-letter capitalization.
 */
package com.selvoro.baseviews.extensions

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun String.span(
    keyString: String,
    onTextClick: () -> Unit,
    onSpanUpdate: (TextPaint) -> Unit) : SpannableString {
    // The span covers the first occurrence of keyString through the end of the string; without
    // one, the string is returned with no span.
    val start = this.indexOf(keyString)
    val end = this.lastIndex + 1
    return SpannableString(this).apply {
        if (start < 0) return@apply
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onTextClick()
            }

            // The super call applies the default link color and underline first, so onSpanUpdate
            // can override them.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                onSpanUpdate(ds)
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

fun String.dayOfWeek(abbreviated: Boolean = false): String {
    val locale = Locale("PT", "BR")
    // Throws ParseException unless the text starts with a yyyy-MM-dd date.
    val date = SimpleDateFormat("yyyy-MM-dd", locale).parse(this)
    // Keeps only the part before the first hyphen, so "segunda-feira" becomes "segunda".
    return SimpleDateFormat(if(abbreviated) "EEE" else "EEEE", locale).format(date).split("-")[0]
}

@Throws(ParseException::class)
fun String.convertDateTimeFormat(inputPattern: String, outputPattern: String) : String = with(this) {
    val locale = Locale("PT", "BR")
    val date = SimpleDateFormat(inputPattern, locale).parse(this)
    SimpleDateFormat(outputPattern, locale).format(date).toString()
}

fun String.asColorInt(defaultColor: Int, ctx: Context) : Int {
    return try {
        // defaultColor must be a color resource id, because it is resolved through the context
        // only when parsing fails.
        Color.parseColor(this)
    } catch (ex: IllegalArgumentException) {
        ContextCompat.getColor(ctx, defaultColor)
    }
}

fun String.ensureHexStringFormat() : String {
    // A '#' anywhere counts, so "FF0000" becomes "#FF0000" but "AB#12" is returned unchanged.
    return when (this.contains("#")) {
        true -> this
        else -> "#"+this
    }
}

fun String.toHashMap(): HashMap<String, String> {
    val hashMap : HashMap<String, String> = HashMap<String, String>()
    // "a=1;b=2" gives {a=1, b=2}, and a later duplicate key overwrites an earlier one. A piece
    // without '=' maps to itself, since both substring calls return the whole piece when the
    // delimiter is missing.
    this.split(";").forEach {
        hashMap.put(it.substringBefore("="), it.substringAfter("="))
    }
    return hashMap
}

fun String.toCapitalized() : String =
    replaceFirstChar {
        if (it.isLowerCase()) it.uppercaseChar() else it
    }
