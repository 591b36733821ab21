/*
 * Finds the activity behind a Context, unwrapping wrappers.
 */
package com.selvoro.hometeams.extensions

import android.content.Context
import android.content.ContextWrapper

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

internal fun Context.findFragmentActivity(): FragmentActivity = when {
    this is FragmentActivity -> this
    this is ComponentActivity -> this
    // Unwraps one layer per call; a chain ending without an activity throws IllegalStateException
    // from error.
    this is ContextWrapper -> baseContext.findFragmentActivity()
    else -> error("Não foi possível obter FragmentActivity do Context.")
} as FragmentActivity
