/*
 * Supplies the device identifier and app version that NavigatorUtils.createCustomUrl appends to
 * URLs.
 */
package com.selvoro.navigation.utils

import android.content.Context

interface CustomUrl {
    fun getUniqueID(context: Context): String

    fun getAppVersion(context: Context): String
}
