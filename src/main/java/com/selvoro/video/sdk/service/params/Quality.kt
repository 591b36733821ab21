/*
 * Four quality levels, LOW to MAX, each holding a module-internal string.
 */
package com.selvoro.video.sdk.service.params

enum class Quality(internal val value: String) {
    LOW("low"),
    MID("mid"),
    HIGH("high"),
    MAX("max");
}
