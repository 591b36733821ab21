/*
 * Pairs each device class with the path segment used in video image URLs.
 */
package com.selvoro.core.domain.entity.utils

enum class FormatDevice(val value: String) {
    PHONE("x360"),
    TABLET("x720");
}
