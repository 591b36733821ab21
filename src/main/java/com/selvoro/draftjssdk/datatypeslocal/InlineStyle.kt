/*
 * Inline text styles a range can apply: bold or italic.
 */
package com.selvoro.draftjssdk.datatypeslocal

enum class InlineStyle {
    BOLD,
    ITALIC
}
