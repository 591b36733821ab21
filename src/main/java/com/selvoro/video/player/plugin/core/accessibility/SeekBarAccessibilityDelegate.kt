/*
 * Base accessibility delegate that makes its host view present itself to accessibility services as
 * a seek bar. When node info is built, it sets the SeekBar class name, an optional content
 * description, the scroll forward and backward actions, a set-progress action and a role
 * description. Scroll actions that the default delegate does not handle are sent to the subclass's
 * increment and decrement.
 */
package com.selvoro.video.player.plugin.core.accessibility

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

abstract class SeekBarAccessibilityDelegate: View.AccessibilityDelegate() {
    private fun initializeNodeInfo(info: AccessibilityNodeInfo) {
        info.apply {
            className = seekBarClassName
            val description = this@SeekBarAccessibilityDelegate.getContentDescription()
            // A null or empty description leaves in place whatever the default delegate set.
            if (!TextUtils.isEmpty(description)) {
                contentDescription = description
            }
            addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
            addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        // The default info is filled in first so that the values set below override it.
        super.onInitializeAccessibilityNodeInfo(host, info)
        initializeNodeInfo(info)
        val wrapped =  AccessibilityNodeInfoCompat.wrap(info)
        wrapped.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS
        )
        wrapped.roleDescription = getRoleDescription()
    }

    /**
     * The default delegate gets the first chance at every action. Only when it returns false are
     * scroll forward and backward handled here, and each then returns true. Any other action
     * returns false.
     */
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean = if (super.performAccessibilityAction(host, action, args)) {
        true
    } else {
        when(action) {
            AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                increment()
                true
            }
            AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                decrement()
                true
            }
            else -> false
        }
    }

    /**
     * Subclasses supply the description, the role text and the step logic. Null is allowed only
     * for the description.
     */
    protected abstract fun getContentDescription(): CharSequence?
    protected abstract fun getRoleDescription(): String
    protected abstract fun increment()
    protected abstract fun decrement()

    companion object {
        private val seekBarClassName: CharSequence = SeekBar::class.java.name
    }
}
