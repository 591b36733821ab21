package com.welredor.android.internal.errorreporting.api.model

import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.HostApp
import java.util.Date

/** One stored error as the error collector receives it. */
data class ErrorReportBody(
    val toTrack: Platform,
    val welredorAndroid: String,
    val welredorReactNative: String?,
    val welredorJavascriptVersion: String?,
    val errorTime: Date,
    val userId: String?,
    val errorGroupingKey: String?,
    val stackTrace: List<String>?,
    val additionalDetails: String?,
    val hostApp: HostApp?,
    val device: String?,
)
