/*
 * Reports whether a context is still usable: an application context always is, an activity only
 * while it is neither finishing nor destroyed, and any other context never is.
 */
package app.svg

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

fun isContextAlive(context: Context): Boolean{
    return when (context) {
        is Application -> true
        is Activity -> !context.isDestroyed && !context.isFinishing
        is FragmentActivity -> !context.isDestroyed && !context.isFinishing
        else -> false
    }
}
