/*
 * Defines the closed set of screen-name tags used for analytics. Each subclass passes a fixed or
 * URI-derived string up to the base constructor as `tag`, and may override `contentType` and
 * `contentCategory`; no subclass overrides `key`, so it stays "screenName". URI-based subclasses
 * cut the URI at a marker segment and cap part of the result at 100 characters. Subclasses that
 * override nothing, such as Live, WebView and the login screens, keep the base defaults of empty
 * strings.
 */
package com.selvoro.core.googletagmanager.tag


/**
 * The private constructor means only the nested subclasses can create instances. `tag` is a var,
 * so it can still be reassigned after construction.
 */
sealed class ScreenNameTag private constructor(override var tag: String) : HorizonTag, GoogleTag {

    /**
     * Only ForReactCompatibility reads this map. Its keys are tag prefixes, taken as the text
     * before the first "|" and then trimmed.
     */
    val reactContentTypeMap: Map<String, String> = mapOf(
        "eixo tabelas" to "tabela",
        "mc" to "multicontent",
        "tr" to "tempo real",
        "cobertura" to "cobertura",
        "loja" to "loja"
    )

    /**
     * These empty defaults are what subclasses without a body end up reporting.
     */
    override val contentType: String = ""
    override val contentCategory: String = ""

    override val key: String
        get() = "screenName"

    class Home : ScreenNameTag("eixo inicio | sports.portal.example") {
        override val contentType: String = "home"
        override val contentCategory: String = "home"
    }

    /**
     * The tag can be replaced through the constructor. `contentCategory` stays "".
     */
    class HomeLive(tag: String = "eixo inicio | homelive") : ScreenNameTag(tag) {
        override val contentType: String = "homelive"
    }

    class Watch : ScreenNameTag("eixo assista") {
        override val contentType: String = "agenda"
        override val contentCategory: String = "agenda"
    }

    /**
     * If "times/" is absent, substringAfterLast returns the whole uri. The take(100) caps only the
     * suffix, so the full tag can be up to 116 characters. For example, ".../times/abc" gives
     * "eixo meu time | abc".
     */
    class MyTeamFeed(val uri: String) : ScreenNameTag(
        "eixo meu time | ${uri.substringAfterLast("times/").take(100)}") {
        override val contentType: String = "home"
        override val contentCategory: String = ""
    }

    class Teams : ScreenNameTag(
        "eixo meu time | selecao de time") {
        override val contentType: String = "personalizacao"
        override val contentCategory: String = "personalizacao"
    }


    /**
     * Here take(100) applies to the whole prefixed string, so this tag never exceeds 100
     * characters.
     */
    class InAppBrowser(val uri: String) : ScreenNameTag(
        "in app | $uri".take(100)) {
        override val contentType: String = "in app"
        override val contentCategory: String = "in app"
    }

    class Feed(val uri: String) :
        ScreenNameTag("feed | ${uri.substringAfterLast("portal.example/").take(100)}") {
        override val contentType: String = "home"
        override val contentCategory: String = uri.substringAfterLast("portal.example/").take(100)
    }

    class Search : ScreenNameTag(
        "busca | explorar") {
        override val contentType: String = "busca"
        override val contentCategory: String = "busca"
    }

    class Settings :
        ScreenNameTag("settings") {
        override val contentType: String = "settings"
        override val contentCategory: String = "settings"
    }

    class Menu :
        ScreenNameTag("menu") {
        override val contentType: String = "menu"
        override val contentCategory: String = "menu"
    }

    class SalesLandingPagesPremiere : ScreenNameTag(
        "loja | premiere") {
        override val contentType: String = "loja"
        override val contentCategory: String = ""
    }

    /**
     * This class has no body, so both content fields remain "".
     */
    class Live(val uri: String) :
        ScreenNameTag("tr | native video | ${uri.substringAfterLast("/jogo/").take(100)}")

    // In version 1.1 the uri itself is used as the tag
    class Confront(val uri: String, isVersion_1_1: Boolean = false) : ScreenNameTag(
        if (isVersion_1_1) uri else "tr | %s".format(uri.substringAfter("/jogo/")).take(100)) {
        override val contentType: String = "tempo real"
        override val contentCategory: String = uri.substringAfter("sports.portal.example/")
            .substringBefore("/jogo/")
    }

    class MultiContent(val uri: String) : ScreenNameTag(
        "mc | ${uri.substringAfterLast("/noticia/").take(100)}") {
        override val contentType: String = "multicontent"
        override val contentCategory: String = uri.substringAfter("news.portal.example/")
            .substringBeforeLast("/")
    }

    class VideoContent(val uri: String) : ScreenNameTag(
        "videocontent | ${uri.substringAfterLast("/video/").take(100)}") {
        override val contentType: String = "videocontent"
        /**
         * The same cut keeps any "/video" segment in the category. For example,
         * ".../esporte/video/x" gives "esporte/video".
         */
        override val contentCategory: String = uri.substringAfter("news.portal.example/")
            .substringBeforeLast("/")
    }

    @Deprecated("")
    class ForReactCompatibility(
        tag: String,
        pathEditoria: String = ""
    ) : ScreenNameTag(tag) {

        /**
         * The base class initializes first, so the map is already filled when this runs. For
         * example, "mc | foo" looks up "mc" and gets "multicontent", while an unknown prefix gets
         * "".
         */
        override val contentType: String = reactContentTypeMap[tag
            .substringBefore("|")
            .trim()
            .toString()] ?: ""

        /**
         * pathEditoria defaults to "", so the category is empty unless a caller supplies one.
         */
        override val contentCategory: String = pathEditoria
    }


    class WebView : ScreenNameTag("webview")

    // Personalized flow
    class LocationScreen :
        ScreenNameTag("onboarding | habilitar localizacao") {
        /**
         * All onboarding screens share the type "onboarding" and the category "personalizacao".
         * Only their tag text differs.
         */
        override val contentType: String = "onboarding"
        override val contentCategory: String = "personalizacao"
    }

    class NotificationScreen :
        ScreenNameTag("onboarding | habilitar notificacao") {
        override val contentType: String = "onboarding"
        override val contentCategory: String = "personalizacao"
    }

    class OnboardingSplashScreen :
        ScreenNameTag("onboarding | splash screen") {
        override val contentType: String = "onboarding"
        override val contentCategory: String = "personalizacao"
    }

    class SportSelection :
        ScreenNameTag("onboarding | seletor de esportes") {
        override val contentType: String = "onboarding"
        override val contentCategory: String = "personalizacao"
    }

    class HeartTeamSelection :
        ScreenNameTag("onboarding | seletor de time do coracao") {
        override val contentType: String = "onboarding"
        override val contentCategory: String = "personalizacao"
    }

    class SecondaryTeamSelection :
        ScreenNameTag("onboarding | seletor de mais times") {
        override val contentType: String = "onboarding"
        override val contentCategory: String = "personalizacao"
    }

    class ChampionshipSelection :
        ScreenNameTag("onboarding | seletor de campeonatos") {
        override val contentType: String = "onboarding"
        override val contentCategory: String = "personalizacao"
    }

    class Preferences :
        ScreenNameTag("preferencias | minhas preferencias") {
        /**
         * The preference screens use the type "preferencias" with the same category as onboarding.
         */
        override val contentType: String = "preferencias"
        override val contentCategory: String = "personalizacao"
    }

    class SportSelectionPreference :
        ScreenNameTag("preferencias | seletor de esportes") {
        override val contentType: String = "preferencias"
        override val contentCategory: String = "personalizacao"
    }

    class TeamSelectionPreference :
        ScreenNameTag("preferencias | seletor de mais times") {
        override val contentType: String = "preferencias"
        override val contentCategory: String = "personalizacao"
    }

    class ChampionshipsSelectionPreference :
        ScreenNameTag("preferencias | seletor de campeonatos") {
        override val contentType: String = "preferencias"
        override val contentCategory: String = "personalizacao"
    }

    // Globo ID Screens
    class GloboIdLogin : ScreenNameTag("login")

    /**
     * Like the class above, these login-flow screens pass only a tag, so both content fields stay
     * empty.
     */
    class GloboIdLoginFacebook : ScreenNameTag("login_facebook")

    class GloboIdLoginGoogle : ScreenNameTag("login_google")

    class GloboIDPrivacyPolicies : ScreenNameTag("politica_privacidade")

    class GloboIDProvisioning : ScreenNameTag("provisionamento")

    class GloboIDRememberLogin : ScreenNameTag("recuperacao_login")

    class GloboIDRememberPassword : ScreenNameTag("recuperacao_senha")

    class GloboIDSignUp : ScreenNameTag("complemento_cadastro")

    class GloboIDUserTerms : ScreenNameTag("termos")
}
