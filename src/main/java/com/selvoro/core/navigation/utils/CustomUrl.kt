/*
 * Declares lookups of the app version and a unique ID, each from a Context.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

interface CustomUrl {

    fun getAppVersion(context: Context): String
    fun getUniqueID(context: Context): String
}
