/*
 * Five client states: connecting, connected, error, closing and closed.
 */
package com.selvoro.pushstream.domain.entity

enum class ClientState {
    CONNECTING,
    CONNECTED,
    ERROR,
    CLOSING,
    CLOSED
}
