/*
 * Reports whether another app is installed and launchable.
 */
package com.selvoro.confront.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

@SuppressLint("QueryPermissionsNeeded")
fun Context.isPackageInstalled(packageName: String): Boolean {
    // This is null when the package is missing or has no launcher entry, which yields false.
    val intent = packageManager.getLaunchIntentForPackage(packageName)
    return intent?.let {
        // The launch intent must also resolve to a default-category activity.
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        list.isNotEmpty()
    } ?: false
}
