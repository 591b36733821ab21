/*
 * Maps a stored ErrorEntity onto the ErrorReportBody request model field by field, and toBody
 * simply hands its work to the private builder.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import errorreporting.ErrorEntity

internal fun toBody(error: ErrorEntity): ErrorReportBody {
    return buildBody(error)
}

private fun buildBody(error: ErrorEntity): ErrorReportBody {
    // The error message becomes the grouping key, and a stack trace is split on newlines into a
    // list, staying null when the entity has none.
    return ErrorReportBody(
        toTrack = error.platform,
        welredorAndroid = error.sdkVersion,
        welredorReactNative = error.qlRuntimeVersion,
        welredorJavascriptVersion = error.welredorJavascriptVersion,
        errorTime = error.timeStamp,
        userId = error.userId,
        errorGroupingKey = error.errorMessage,
        stackTrace = error.stackTrace?.split("\n"),
        additionalDetails = error.additionDetails,
        hostApp = error.hostApp,
        device = error.device
    )
}
