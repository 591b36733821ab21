/*
 * A text view whose text is parsed as HTML in compact mode, both through setHtmlText and from the
 * android:text attribute in a layout.
 */
package com.selvoro.globoid.connect.core.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.selvoro.globoid.connect.R

class HtmlTextView : AppCompatTextView {

    fun setHtmlText(value: String) {
        setText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT))
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        extractAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        extractAttributes(attrs)
    }

    private fun extractAttributes(attributes: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.HtmlTextView,
            0, 0
        )
        typedArray.let {
            try {
                // Replaces the plain text that the superclass already set from the same attribute
                // with its parsed HTML form. Recycling in finally releases the typed array even
                // when parsing throws.
                it.getString(R.styleable.HtmlTextView_android_text)?.let { text -> setHtmlText(text) }
            } finally {
                it.recycle()
            }
        }
    }
}
