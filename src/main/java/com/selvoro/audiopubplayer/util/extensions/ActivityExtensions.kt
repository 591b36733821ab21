/*
 * Gives the class name of the intent's component, or null when the intent has none.
 */
package com.selvoro.audiopubplayer.util.extensions

import android.app.Activity

internal fun Activity.getComponentClassName(): String? {
    return intent.component?.className
}
