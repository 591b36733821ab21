/*
 * Two touchpoint types whose value string matches the constant name exactly.
 */
package com.selvoro.domain.entity

enum class ConfrontTouchpointType(val value: String) {

    BANNER("BANNER"),
    TAPUME("TAPUME")
}
