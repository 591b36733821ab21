package com.selvoro.globoid.connect.tracking.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both values describe refresh-token outcomes, per their JsonField strings.
 */
internal enum class EventType {
    @JsonField("SDK.ANDROID.REFRESH_TOKEN.SUCCEEDED")
    SUCCEEDED,
    @JsonField("SDK.ANDROID.REFRESH_TOKEN.FAILED")
    FAILED
}
