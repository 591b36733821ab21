package com.selvoro.horizonclient.model

/**
 * An identification token: type is a TokenType.tokenName, value the token sent with events and
 * publicValue the form that may be shown outside the client (null when there is none).
 */
data class Token(
    val type: String,
    val value: String,
    val publicValue: String?
)
