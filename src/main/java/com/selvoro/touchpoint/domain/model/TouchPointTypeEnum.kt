/*
 * Names the two touch point kinds, fixed and expandable.
 */
package com.selvoro.touchpoint.domain.model

enum class TouchPointTypeEnum {
    FIXED,
    EXPANDABLE;
}
