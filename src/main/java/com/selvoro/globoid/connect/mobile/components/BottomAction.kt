package com.selvoro.globoid.connect.mobile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.selvoro.globoid.connect.databinding.BottomActionBinding

/**
 * The bar at the foot of a screen: a primary button, a second action under it in HTML text, and a
 * shadow above it while the content still scrolls beneath.
 */
class BottomAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: BottomActionBinding

    init {
        orientation = VERTICAL
        binding = BottomActionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setPrimaryActionOnClickListener(onClick: () -> Unit) {
        binding.primaryAction.setOnClickListener { onClick() }
    }

    fun setSecondActionOnClickListener(onClick: () -> Unit) {
        binding.secondAction.setOnClickListener { onClick() }
    }

    fun setPrimaryActionText(text: String) {
        binding.primaryAction.text = text
        binding.primaryAction.visibility = View.VISIBLE
    }

    fun setSecondActionText(text: String) {
        binding.secondAction.setHtmlText(text)
        binding.secondAction.visibility = View.VISIBLE
    }

    fun disablePrimaryAction() {
        binding.primaryAction.isEnabled = false
    }

    /**
     * Shows the shadow while [scrollView] can still scroll down, so content is hidden under the bar.
     */
    fun setUpScrollListenerForBottomShadow(scrollView: NestedScrollView?) {
        scrollView ?: return
        val update = {
            binding.shadow.visibility = if (scrollView.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
        }
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> update() })
        scrollView.viewTreeObserver.addOnGlobalLayoutListener { update() }
    }
}
