/*
 * Formats the digits typed into an EditText to a mask, and strips a masked text back to its
 * digits. mask returns a watcher that the caller has to add to that same EditText, and the watcher
 * rewrites the whole text on every change.
 */
package com.selvoro.globoid.connect.core.view.components

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Input masks such as "##/##/####": each '#' takes one digit and every other character of the mask
 * is put in by the watcher as the user types.
 */
object MaskEditUtil {

    private const val DIGIT = '#'

    fun unmask(text: String): String = text.filter { it.isDigit() }

    fun mask(editText: EditText, mask: String): TextWatcher = object : TextWatcher {
        // True while the watcher writes the text itself, so the change its own setText fires is
        // ignored instead of looping.
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (isUpdating) return
            // Every non-digit is dropped, mask characters included, and the digits are laid out
            // again, so the text is rebuilt from scratch each time.
            val digits = unmask(s?.toString().orEmpty())
            val masked = StringBuilder()
            var next = 0
            for (symbol in mask) {
                // Stops once the digits run out, so no literal is added after the last digit: with
                // "##/##", "123" gives "12/3" and "12" gives "12". Digits beyond the mask's length
                // are dropped.
                if (next >= digits.length) break
                if (symbol == DIGIT) {
                    masked.append(digits[next++])
                } else {
                    masked.append(symbol)
                }
            }
            isUpdating = true
            editText.setText(masked)
            // Puts the caret at the end, after the last written character.
            editText.setSelection(masked.length)
            isUpdating = false
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
