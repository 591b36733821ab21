/*
 * Two constants whose string value equals the constant name exactly.
 */
package com.selvoro.core.domain.entity

enum class ConfrontTouchpointType(val value: String) {
    BANNER("BANNER"),
    TAPUME("TAPUME")
}
