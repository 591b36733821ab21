/*
 * Reads the host application's display label and version name from the package metadata.
 */
package com.selvoro.audiopubplayer.util

import android.content.Context

object ApplicationUtil {

    fun getProductApplicationName(context: Context): String {
        val stringResId = context.applicationInfo.labelRes
        // labelRes is 0 when the manifest label is a literal string instead of a string resource,
        // and nonLocalizedLabel then holds that text.
        return if (stringResId == 0)
            context.applicationInfo.nonLocalizedLabel.toString()
        else
            context.getString(stringResId)
    }

    fun getProductApplicationVersion(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // versionName can be null in PackageInfo, in which case an empty string is returned.
        return packageInfo.versionName ?: ""
    }
}
