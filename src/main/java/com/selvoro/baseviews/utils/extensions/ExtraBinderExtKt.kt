/*
 * Lazy delegates that read a typed value from an activity's intent extras or a fragment's
 * arguments on first access, then cache it; they fall back to the default when the bundle or key
 * is missing.
 */
package com.selvoro.baseviews.utils.extensions

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

inline fun <reified T> AppCompatActivity.intentExtra(key: String, defaultValue: T) = lazy<T> {
    val extras = intent?.extras
    if (extras == null || !extras.containsKey(key)) {
        defaultValue
    } else {
        // The reified cast turns a value of another type, or a stored null, into defaultValue.
        extras.get(key) as? T ?: defaultValue
    }
}

inline fun <reified T> ComponentActivity.intentExtra(key: String, defaultValue: T) = lazy<T> {
    val extras = intent?.extras
    if (extras == null || !extras.containsKey(key)) {
        defaultValue
    } else {
        extras.get(key) as? T ?: defaultValue
    }
}

inline fun <reified T> Fragment.bundleExtra(key: String, defaultValue: T) = lazy<T> {
    arguments?.let { bundle ->
        if (!bundle.containsKey(key)) {
            defaultValue
        } else {
            bundle.get(key) as? T ?: defaultValue
        }
    } ?: defaultValue
}
