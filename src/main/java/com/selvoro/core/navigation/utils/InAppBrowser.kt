/*
 * Declares the lookup of a URL list, which may be null.
 */
package com.selvoro.core.navigation.utils

import android.content.Context

interface InAppBrowser {

    fun getUrls(context: Context): List<String>?
}
