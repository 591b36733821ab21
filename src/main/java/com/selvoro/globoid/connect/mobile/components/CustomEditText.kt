/*
 * Wraps a labelled text field inflated from custom_edit_text into one view with a label, hint,
 * tip, error text and optional input mask. Each constructor inflates the layout and attaches the
 * error-clearing watcher before applying any XML attributes, since every later step looks up the
 * inner views by id. Setting error shows or hides the error text and swaps the field background,
 * and typing clears it again. value and clearText read and change the inner edit text directly.
 */
package com.selvoro.globoid.connect.mobile.components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.core.view.components.MaskEditUtil
import com.google.android.material.textfield.TextInputLayout

class CustomEditText : LinearLayout {

    companion object {
        const val TYPE_PASSWORD = 1
        const val TYPE_NUMBER = 2
    }

    /**
     * Reads the live edit text; setting it replaces the text.
     */
    var value: String
        get() = findViewById<AppCompatEditText>(R.id.edit_text).text.toString()
        set(value) {
            findViewById<AppCompatEditText>(R.id.edit_text).setText(value)
        }
    /**
     * A blank string means no error: it hides the error text and restores the normal background.
     * Any non-blank text is shown and switches to the error background.
     */
    var error: String = ""
        set(value) {
            field = value
            toggleErrorText(field)
            toggleEditTexBackground(field.isNotBlank())
        }
    /**
     * Holds the last pattern given to setMask; getMask returns it.
     */
    private var mask: String = ""

    /**
     * Built from code there are no attributes, so the label, hint, tip, input type and IME action
     * keep the layout's defaults.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.custom_edit_text, this)
        setupEditTextListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.custom_edit_text, this)
        setupEditTextListener()
        // Runs after inflate, because every attribute is written into the inflated label, edit
        // text and tip views.
        extractAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.custom_edit_text, this)
        setupEditTextListener()
        extractAttributes(attrs)
    }

    private fun extractAttributes(attributes: AttributeSet) {
        // Default style attribute and resource are both 0, so values come only from the XML
        // attribute set and the theme.
        val attributeArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.CustomEditText,
            0, 0
        )
        // The TypedArray is recycled in finally, so it is released even if applying a value
        // throws.
        try {
            attributeArray.getString(R.styleable.CustomEditText_globoidConnectCustomEditTextAppLabel)?.let {
                findViewById<AppCompatTextView>(R.id.label).text = it
            }
            attributeArray.getString(R.styleable.CustomEditText_globoidConnectCustomEditTextAppHint)?.let {
                findViewById<AppCompatEditText>(R.id.edit_text).hint = it
            }
            attributeArray.getString(R.styleable.CustomEditText_globoidConnectCustomEditTextAppTip)?.let {
                findViewById<AppCompatTextView>(R.id.tip).text = it
            }
            // Type defaults to 0, which matches neither constant, so the field keeps the layout's
            // input type unless it is 1 (password) or 2 (number).
            setupEditTextType(attributeArray.getInteger(R.styleable.CustomEditText_globoidConnectCustomEditTextAppType, 0))
            // Defaults to false, which leaves the layout's IME action unchanged.
            setupEditTextDoneOnNext(attributeArray.getBoolean(R.styleable.CustomEditText_globoidConnectCustomEditDoneOnNext,
                false))
        } finally {
            attributeArray.recycle()
        }
    }

    private fun setupEditTextDoneOnNext(shouldDoneOnNext: Boolean) {
        if (shouldDoneOnNext) {
            findViewById<AppCompatEditText>(R.id.edit_text).imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    private fun setupEditTextListener() {
        findViewById<AppCompatEditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text change clears a shown error. This includes setting value and clearText,
                // because setText and clear also notify watchers.
                if (error.isNotBlank())
                error = ""
            }
        })
    }

    private fun setupEditTextType(type: Int) {
        when (type) {
            TYPE_PASSWORD -> {
                // The password type also enables the TextInputLayout toggle that shows or hides
                // the typed characters.
                findViewById<TextInputLayout>(R.id.edit_text_input_layout).isPasswordVisibilityToggleEnabled = true
                findViewById<AppCompatEditText>(R.id.edit_text).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            TYPE_NUMBER -> {
                findViewById<AppCompatEditText>(R.id.edit_text).inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
    }

    private fun toggleEditTexBackground(hasError: Boolean) {
        if (hasError) {
            findViewById<AppCompatEditText>(R.id.edit_text).background =
                ContextCompat.getDrawable(context, R.drawable.custom_field_background_error)
        } else {
            findViewById<AppCompatEditText>(R.id.edit_text).background =
                ContextCompat.getDrawable(context, R.drawable.custom_field_background)
        }
    }

    /**
     * Text is only written when non-blank; a blank error just hides the view and leaves its old
     * text in place.
     */
    private fun toggleErrorText(error: String) {
        if (error.isNotBlank()) {
            findViewById<AppCompatTextView>(R.id.error_text).text = error
            findViewById<AppCompatTextView>(R.id.error_text).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.error_text).visibility = View.GONE
        }
    }

    fun clearText() {
        findViewById<AppCompatEditText>(R.id.edit_text).text?.clear()
    }

    fun getMask(): String {
        return this.mask
    }

    /**
     * Stores the pattern and attaches a watcher built by MaskEditUtil for the inner edit text and
     * this pattern.
     */
    fun setMask(value: String) {
        this.mask = value
        findViewById<AppCompatEditText>(R.id.edit_text).addTextChangedListener(
            MaskEditUtil.mask(findViewById<AppCompatEditText>(R.id.edit_text), value)
        )
    }
}
