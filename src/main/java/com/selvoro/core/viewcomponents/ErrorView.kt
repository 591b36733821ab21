/*
 * Inflates the error layout into this FrameLayout and exposes setters for its image, title, body
 * and button. Each setter takes a resource id, so callers pass drawable or string resources rather
 * than raw text.
 */
package com.selvoro.core.viewcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvoro.core.databinding.ErrorViewBinding

/**
 * Error screen content: an image, a title, a body and an optional action button, hidden until
 * [setButtonBehavior] gives it a text and a click.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The action group starts out gone. setButtonBehavior is the only call that shows it, and
     * nothing here hides it again.
     */
    init {
        binding.genericErrorActionGroup.visibility = View.GONE
    }

    fun setImageId(@DrawableRes imageId: Int) {
        binding.genericErrorImg.setImageResource(imageId)
    }

    fun setTitleText(@StringRes titleText: Int) {
        binding.genericErrorTitleTxt.setText(titleText)
    }

    fun setBodyText(@StringRes bodyText: Int) {
        binding.genericErrorBodyTxt.setText(bodyText)
    }

    fun setButtonBehavior(@StringRes buttonText: Int, onClick: () -> Unit) {
        binding.genericErrorActionTxt.setText(buttonText)
        // Each call replaces the previous listener, so only the latest onClick runs.
        binding.genericErrorActionBtn.setOnClickListener { onClick() }
        binding.genericErrorActionGroup.visibility = View.VISIBLE
    }
}
