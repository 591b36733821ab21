/*
 * Card colours a CardPlayDetails stores and restores by constant name.
 */
package com.selvoro.confront.domain.entity

enum class CardType {
    YELLOW,
    RED
}
