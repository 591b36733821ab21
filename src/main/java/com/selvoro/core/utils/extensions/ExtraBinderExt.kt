/*
 * Lazy delegates that read a typed value from an activity's intent extras or a fragment's
 * arguments once, on first access, and fall back to defaultValue when the bundle or key is absent.
 */
package com.selvoro.core.utils.extensions

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

inline fun <reified T> AppCompatActivity.intentExtra(key: String, defaultValue: T) = lazy {
    intent?.extras?.let {
        if (it.containsKey(key)) {
            // A present key whose value is stored as null or is not a T gives null here, which the
            // elvis below turns into defaultValue.
            it[key] as? T
        } else {
            defaultValue
        }
    } ?: defaultValue
}

inline fun <reified T> ComponentActivity.intentExtra(key: String, defaultValue: T) = lazy {
    intent?.extras?.let {
        if (it.containsKey(key)) {
            it[key] as? T
        } else {
            defaultValue
        }
    } ?: defaultValue
}

inline fun <reified T> Fragment.bundleExtra(key: String, defaultValue: T) = lazy {
    arguments?.let {
        if (it.containsKey(key)) {
            it[key] as? T
        } else {
            defaultValue
        }
    } ?: defaultValue
}
