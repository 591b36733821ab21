package com.welredor.android.internal.errorreporting.db.model

/** The app the SDK runs in, stored with each error. */
data class HostApp(
    val appId: String?,
    val appVersion: String?,
)
