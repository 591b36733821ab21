/*
 * Enumerates sports, and SOCCER is the only constant declared.
 */
package com.selvoro.core.domain.entity

enum class Sport {
    SOCCER
}
