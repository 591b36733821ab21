/*
 * Holds a built-in JSON array of redirect rules, each pairing URL fragments with a redirect mode.
 */
package com.selvoro.core.navigation.utils

object NavigatorRules {

    /**
     * NavigatorUtils.getNavigationPattern parses this when the given pattern throws. Only the
     * external_browser rule lists URLs; the in_app and webview rules are empty.
     */
    const val jsonRedirect = """[
    {
        "urls": [
            "assinecombate.selvoro.com",
            "assinepremiere.selvoro.com",
            "/loja/combate/",
            "/loja/premiere/",
            "/ao-vivo/",
            "/atuacoes",
            "/volei/jogo",
            "/olimpiadas/jogo"
        ],
        "redirect": "external_browser"
    },
    {
        "urls": [],
        "redirect": "in_app"
    },
    {
        "urls": [],
        "redirect": "webview"
    }
]"""
}
