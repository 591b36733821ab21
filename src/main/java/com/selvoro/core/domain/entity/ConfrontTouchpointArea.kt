/*
 * Lists six areas, each paired with a fixed lowercase string value.
 */
package com.selvoro.core.domain.entity

enum class ConfrontTouchpointArea(val value: String) {
    IMMERSION("immersion"),
    TAB_EDGES("tab lance"),
    TAB_VIDEO("tab video"),
    TAB_LINE_UP("tab escalacao"),
    TAB_CLASSIFICATION("tab classificacao"),
    CHRONIC("chronic")
}
