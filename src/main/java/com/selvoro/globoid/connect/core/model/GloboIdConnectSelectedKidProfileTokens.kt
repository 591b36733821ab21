package com.selvoro.globoid.connect.core.model

/**
 * Tokens of the kid profile the user chose; globoId is the kid's, glbId the session's.
 */
data class GloboIdConnectSelectedKidProfileTokens(
    val idToken: String,
    val accessToken: String,
    val glbId: String,
    val globoId: String
)
