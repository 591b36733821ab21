package com.selvoro.settings.extensions

import android.content.Context

/**
 * The installed package's versionName, or an empty string when the system has none.
 */
fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
