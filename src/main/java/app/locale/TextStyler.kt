/*
 * Removes square brackets from a TextView's text and, when a highlight is given, colors and bolds
 * a span that starts where the first opening bracket was. The bold face comes from
 * FontResources.primaryBold through TypefaceSpan.
 */
package app.locale

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import resources.FontResources

/**
 * Removes the square brackets from the text and, when [highlight] is given,
 * colors and bolds the part that starts at the opening bracket.
 */
fun TextView.applyHighlight(
	highlight: String?,
	@ColorRes colorRes: Int
) {

	val cleanedText = Regex("[\\[\\]]").replace(text, "")
	val spannableString = SpannableString(cleanedText)

	if (highlight != null) {
		// Both positions come from the original bracketed text, and the end is start plus the
		// index of ']' within highlight.
		val start = text.indexOf("[")
		val end = start + highlight.indexOf("]")
		val color = ContextCompat.getColor(context, colorRes)

		spannableString.setSpan(
			ForegroundColorSpan(
				color
			), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		// If the font is missing, the error is only logged and the color span is still shown.
		try {
			val boldFont =
				ResourcesCompat.getFont(context, FontResources.primaryBold)
			spannableString.setSpan(
				TypefaceSpan(boldFont),
				start,
				end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		} catch (e: Resources.NotFoundException) {
			Log.e("StringExtension", "Error applying bold style", e)
		}
		// The view's text changes only when highlight is non-null.
		setText(spannableString, TextView.BufferType.SPANNABLE)
	}
}
