package com.selvoro.globoid.connect.core

import android.content.Context
import android.os.Build

/**
 * What the SDK reports about where it runs. The app's id and version are read in initialize,
 * which GloboIDConnect.initialize calls; before that they are empty.
 */
object GloboIdConnectFramework {
    const val platform: String = "android"
    val systemVersion: String = Build.VERSION.RELEASE ?: ""
    var versionName: String = ""
        private set
    var mainApplicationId: String = ""
        private set

    fun initialize(context: Context) {
        mainApplicationId = context.packageName
        versionName = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
    }
}
