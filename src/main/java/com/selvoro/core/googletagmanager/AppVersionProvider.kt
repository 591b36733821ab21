/*
 * Reads the installed app's version name from the package manager, returning an empty string when
 * no package info or version name is available.
 */
package com.selvoro.core.googletagmanager

import android.content.Context
import android.content.pm.PackageInfo

class AppVersionProvider(
    private val context: Context
) {
    internal fun getAppVersionName(): String {
        val pInfo: PackageInfo? = context.packageManager?.getPackageInfo(context.packageName, 0)
        return pInfo?.versionName ?: ""
    }
}
