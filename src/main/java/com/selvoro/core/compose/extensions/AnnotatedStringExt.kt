/*
 * Builds an AnnotatedString from an Android Spanned in one pass. The plain text is appended first,
 * then each span found over the whole range is mapped by its type onto the same start and end
 * offsets. Spans of any other type add nothing, and so do StyleSpan styles other than the three
 * that are handled.
 */
package com.selvoro.core.compose.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The text of a span-styled string (as HtmlCompat.fromHtml gives it) with its bold, italic,
 * underline, strike-through and colour spans as Compose styles, and each link as a "URL"
 * annotation over its text.
 */
fun Spanned.toAnnotatedString(): AnnotatedString {
    val spanned = this
    return buildAnnotatedString {
        // The text goes in before any style because addStyle and addStringAnnotation take offsets
        // into text that is already appended. The offsets from the Spanned carry over unchanged
        // because the characters are the same.
        append(spanned.toString())
        // Nested or overlapping spans each become their own style over their own range.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                        start,
                        end
                    )
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                is URLSpan -> addStringAnnotation("URL", span.url, start, end)
            }
        }
    }
}
