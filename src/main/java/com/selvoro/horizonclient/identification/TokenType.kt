/*
 * Lists token kinds, each carrying the name string used for that token.
 */
package com.selvoro.horizonclient.identification

enum class TokenType(val tokenName: String) {
    GLBID("GLBID"),
    GST("GST"),
    GLBUID("glb_uid"),
    USERAGENT("User-Agent"),
    HSID("hsid"),
    ADVERTISING("ADVERTISING_ID"),
    EXT_ID("EXT_ID"),
    GLOBOID("globoId")
}
