package com.selvoro.globoid.connect.tracking.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both values describe refresh-token outcomes, per their SerializedName strings.
 */
internal enum class EventType {
    @SerializedName("SDK.ANDROID.REFRESH_TOKEN.SUCCEEDED")
    SUCCEEDED,
    @SerializedName("SDK.ANDROID.REFRESH_TOKEN.FAILED")
    FAILED
}
