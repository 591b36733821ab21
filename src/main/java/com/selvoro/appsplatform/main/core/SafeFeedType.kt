/*
 * Declares three constants, so a when over them can be exhaustive.
 */
package com.selvoro.appsplatform.main.core

enum class SafeFeedType {
    FEED_CORE,
    WEB_CONTENT,
    EMPTY
}
