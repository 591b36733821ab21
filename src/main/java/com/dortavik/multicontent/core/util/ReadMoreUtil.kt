/*
 * Shortens a text to its first TEXT_END characters plus an ellipsis and a clickable "ver mais"
 * link drawn in black, and tapping the link swaps in the full text. readMore builds the shortened
 * string, and the withClickableSpan extension places the click and colour spans over the link
 * text.
 */
package com.dortavik.multicontent.core.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

class ReadMoreUtil {

    val SPANNABLE_TEXT = "ver mais"
    val TEXT_END = 75

    fun readMore(textFull: String, textView: TextView) {
        // textFull must have at least TEXT_END characters, or substring throws; for example, 80
        // characters give 75 of them, then " ... ver mais".
        val textLess = textFull.substring(0, TEXT_END) + " ... " + SPANNABLE_TEXT;
        val ss = SpannableString(textLess).withClickableSpan(SPANNABLE_TEXT) {
            textView.text = textFull
        }

        textView.text = ss
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun SpannableString.withClickableSpan(
        clickablePart: String,
        onClickListener: () -> Unit
    ): SpannableString {
        val plainTextSpannable = this
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener()
            }
        }
        // indexOf takes the first match, so if the kept text already contains "ver mais", the
        // spans land there instead of on the appended link.
        val startIndex = indexOf(clickablePart)
        val endIndex = startIndex + clickablePart.length
        plainTextSpannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        plainTextSpannable.setSpan(ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return plainTextSpannable
    }
}
