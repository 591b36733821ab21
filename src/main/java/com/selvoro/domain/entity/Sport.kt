/*
 * Enumerates sports; soccer is the only constant declared.
 */
package com.selvoro.domain.entity

enum class Sport {
    SOCCER;
}
