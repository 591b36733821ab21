package com.selvoro.navigation.utils

import android.content.Context
import android.provider.Settings

/**
 * The device's ANDROID_ID serves as the analytics client id, as elsewhere in the app; the version
 * is the installed package's versionName. Either becomes an empty string when the system has none.
 */
class CustomUrlImpl : CustomUrl {
    override fun getUniqueID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
