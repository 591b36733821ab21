/*
 * Maps each media type to its lowercase string value.
 */
package com.selvoro.confront.model

enum class MediaType(val value: String) {
    PREMIERE("premiere"),
    SPORTV("sportv"),
    TVG("tvg"),
    GE("ge")
}
