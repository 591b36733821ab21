/*
 * Distinguishes a HEART selection from a SECONDARY one.
 */
package com.selvoro.personalization.domain

enum class SelectionType {
    HEART, SECONDARY,
}
