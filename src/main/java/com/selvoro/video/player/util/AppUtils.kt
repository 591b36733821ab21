/*
 * Device and app queries: manufacturer check, platform name, whether the current WebView provider
 * package is enabled, and the app's label and version name. Missing data falls back to false or an
 * empty string.
 */
package com.selvoro.video.player.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.webkit.WebViewCompat

/**
 * Case-insensitive substring match on the manufacturer string.
 */
fun isAmazonDevice(): Boolean = Build.MANUFACTURER.contains("Amazon", ignoreCase = true)
/**
 * Returns false unconditionally, so platformName yields "android".
 */
fun isAndroidTv(): Boolean = false
fun platformName(): String = if (isAndroidTv()) "androidtv" else "android"

fun isWebViewPackageEnabled(applicationContext: Context): Boolean {
    val pm = applicationContext.packageManager
    val webviewPackage = WebViewCompat.getCurrentWebViewPackage(applicationContext)
    // Any null along the chain, such as no WebView package, ends in false via the elvis.
    return webviewPackage?.packageName?.let { packageName ->
        pm?.getApplicationEnabledSetting(packageName)?.let { setting ->
            when (setting) {
                // Only these three disabled states give false; default, enabled and any other
                // setting count as enabled.
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER -> false
                else -> true
            }
        }
    } ?: false
}

fun appName(context: Context?): String {
    // A null context or null label gives an empty string.
    return context?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""
}

fun appVersionName(context: Context?): String {
    // A null versionName also falls back to an empty string.
    return context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
}
