/*
 * Reads the options once, at construction, from the entries attribute and binds them to the inner
 * spinner. The value property reads and writes the selection by option text, and the error
 * property shows or hides the line under it.
 */
package com.selvoro.globoid.connect.mobile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.globoid.connect.R
import com.selvoro.globoid.connect.databinding.CustomSpinnerBinding

/**
 * A labelled drop-down of the options given as android:entries, with an error line under it.
 * [value] is the text of the chosen option.
 */
class CustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = CustomSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
    private val options: List<String>

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries))
        // Without an entries attribute the spinner has no options, and value reads as an empty
        // string.
        options = typedArray.getTextArray(0)?.map { it.toString() }.orEmpty()
        typedArray.recycle()
        binding.spinner.adapter = ArrayAdapter(context, R.layout.custom_spinnner_item_layout, options)
    }

    var value: String
        get() = binding.spinner.selectedItem?.toString().orEmpty()
        set(value) {
            // Text not among the options is ignored and leaves the current selection as it is.
            options.indexOf(value).takeIf { it >= 0 }?.let { binding.spinner.setSelection(it) }
        }

    var error: String = ""
        set(value) {
            field = value
            binding.errorText.text = value
            // Blank text, such as spaces only, hides the line with GONE so it takes no space.
            binding.errorText.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }
}
