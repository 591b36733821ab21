/*
 * Returns the Int under key in the fragment's arguments on each call, or defaultValue when
 * arguments are null, missing or not Int.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class BundleIntExtra(
    private val fragment: Fragment,
    private val defaultValue: Int?,
    private val key: String,
) : () -> Int? {

    override fun invoke(): Int? {
        val arguments = fragment.arguments ?: return defaultValue

        return arguments[key] as? Int ?: defaultValue
    }
}
