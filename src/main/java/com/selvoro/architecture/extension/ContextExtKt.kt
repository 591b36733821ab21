package com.selvoro.architecture.extension

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

// An activity counts as invalid only when it is both destroyed and finishing.
fun Context.isValid(): Boolean =
    when (this) {
        is Application -> true
        is Activity -> !(this.isDestroyed && this.isFinishing)
        is FragmentActivity -> !(this.isDestroyed && this.isFinishing)
        else -> false
    }
