/*
 * Selects whether video content is fetched by URL or by ID; @Keep preserves it through code
 * shrinking.
 */
package com.selvoro.videocontent.domain.model

import androidx.annotation.Keep

@Keep
enum class VideoContentRequestType {
    URL, ID
}
