/*
 * Looks up key in the fragment's arguments whenever invoked, giving the String found there or
 * defaultValue for null arguments, a missing key or a non-String value.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.fragment.app.Fragment

class BundleStringExtra3(
    private val fragment: Fragment,
    private val defaultValue: String?,
    private val key: String,
) : () -> String? {

    override fun invoke(): String? {
        val arguments = fragment.arguments ?: return defaultValue

        return arguments[key] as? String ?: defaultValue
    }
}
