package com.selvoro.video.player.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

/**
 * Makes accessibility services describe this view as [className] (e.g. a Button).
 */
fun View.setAccessibilityClassName(className: String) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = className
        }
    }
}

/**
 * A button for accessibility services: described as [className] and focusable.
 */
fun View.setAccessibilityForButton(className: String) {
    setAccessibilityClassName(className)
    isFocusable = true
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

/**
 * Reads the view's content description, or a text view's text, to accessibility services.
 */
fun View.announce() {
    val announcement = contentDescription ?: (this as? TextView)?.text
    if (!announcement.isNullOrEmpty()) announceForAccessibility(announcement)
}

/**
 * Focus moves from this view to [next] when going forward or down.
 */
fun View.setNextFocus(next: View) {
    if (next.id == View.NO_ID) next.id = View.generateViewId()
    nextFocusForwardId = next.id
    nextFocusDownId = next.id
}
