/*
 * Enumerates the two card colours, yellow and red, as fixed constants.
 */
package com.selvoro.confront.model

enum class CardType {
    YELLOW, RED
}
