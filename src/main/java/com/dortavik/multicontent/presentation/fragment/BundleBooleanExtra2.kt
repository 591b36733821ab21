/*
 * On each call, returns the Boolean stored under key in the fragment's arguments, or defaultValue
 * if arguments are null, absent or another type.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class BundleBooleanExtra2(
    private val fragment: Fragment,
    private val defaultValue: Boolean?,
    private val key: String,
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        val arguments = fragment.arguments ?: return defaultValue

        return arguments[key] as? Boolean ?: defaultValue
    }
}
