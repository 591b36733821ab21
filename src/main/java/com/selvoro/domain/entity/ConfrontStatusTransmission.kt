/*
 * Each transmission phase carries a fixed lowercase label string in value.
 */
package com.selvoro.domain.entity

enum class ConfrontStatusTransmission(val value: String) {
    DURING_LIVE("durante - ao vivo"),
    DURING_REALTIME("durante - tempo real"),
    PRE_GAME("pre jogo"),
    POST_GAME("pos jogo")
}
