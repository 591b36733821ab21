/*
 * Returns the app's installed version name, or an empty string when any step of the lookup yields
 * null.
 */
package com.selvoro.googletagmanager

import android.content.Context

class AppVersionProvider(private val context: Context) {
    internal fun getAppVersionName(): String {
        val app_ver = context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
        return app_ver
    }
}
