/*
 * Each touchpoint area carries a fixed string label; some labels, such as TAB_EDGES, differ from
 * the constant name.
 */
package com.selvoro.domain.entity

enum class ConfrontTouchpointArea(val value: String) {
    IMMERSION("immersion"),
    TAB_EDGES("tab lance"),
    TAB_VIDEO("tab video"),
    TAB_LINE_UP("tab escalacao"),
    TAB_CLASSIFICATION("tab classificacao"),
    CHRONIC("chronic")
}
