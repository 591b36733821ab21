/*
 * Enumerates four status constants, each paired with a fixed lowercase string value.
 */
package com.selvoro.core.domain.entity

enum class ConfrontStatusTransmission(val value: String) {
    DURING_LIVE("durante - ao vivo"),
    DURING_REALTIME("durante - tempo real"),
    PRE_GAME("pre jogo"),
    POST_GAME("pos jogo")
}
