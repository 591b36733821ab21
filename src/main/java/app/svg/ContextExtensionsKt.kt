package app.svg

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

/**
 * Application contexts always count as alive; contexts that are neither Application nor Activity,
 * such as wrappers, always report false.
 */
fun Context.isContextAlive(): Boolean{
    return when (this) {
        is Application -> true
        is Activity -> !isDestroyed || !isFinishing
        is FragmentActivity -> !isDestroyed || !isFinishing
        else -> false
    }
}
