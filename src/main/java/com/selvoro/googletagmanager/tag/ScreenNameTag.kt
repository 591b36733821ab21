/*
 * Defines the screenName value for each app screen as a sealed hierarchy of HorizonTag, along with
 * that screen's content category and type. Each subclass passes a fixed or URI-derived string to
 * the base constructor. Subclasses override contentCategory and contentType where they have them,
 * and the rest inherit empty strings. URI-based screens cut the URI at host or path markers, and
 * they usually cap the derived part at 100 characters.
 */
package com.selvoro.googletagmanager.tag

sealed class ScreenNameTag(override var tag: String) : HorizonTag {
    override val key = "screenName"

    // Maps the first segment of a react screen name to its content type
    val reactContentTypeMap = mapOf(
        "eixo tabelas" to "tabela",
        "mc" to "multicontent",
        "tr" to "tempo real",
        "cobertura" to "cobertura",
        "loja" to "loja"
    )

    /**
     * These defaults apply to every subclass that does not override them, such as Live, WebView
     * and the login screens. HomeLive overrides only the type, so its category stays empty.
     */
    override val contentCategory: String = ""
    override val contentType: String = ""

    @Deprecated("Apenas para manter compatibilidade com a parte de react")
    class ForReactCompatibility(tag: String, pathEditoria: String = "") : ScreenNameTag(tag) {
        /**
         * Looks up the text before the first "|", trimmed, so "mc | jogo" gives "multicontent". A
         * tag without "|" is looked up whole, and an unmapped key yields an empty type. The map is
         * a base-class property, so it is already built when this initializer runs.
         */
        override val contentType: String = reactContentTypeMap[tag.substringBefore("|").trim()] ?: ""

        override val contentCategory: String = pathEditoria
    }

    class Settings : ScreenNameTag("settings") {
        override val contentCategory = "settings"
        override val contentType = "settings"
    }

    class ScheduleForYou : ScreenNameTag("eixo agenda | pra voce") {
        override val contentCategory = "agenda"
        override val contentType = "agenda"
    }

    class ScheduleChampionships : ScreenNameTag("eixo agenda | todos os jogos") {
        override val contentCategory = "agenda"
        override val contentType = "agenda"
    }

    class Watch : ScreenNameTag("eixo assista") {
        override val contentCategory = "agenda"
        override val contentType = "agenda"
    }

    class Teams : ScreenNameTag("eixo meu time | selecao de time") {

        override val contentCategory = "personalizacao"
        override val contentType = "personalizacao"
    }

    /**
     * The default tag is used unless a caller supplies another one.
     */
    class HomeLive(tag: String = "eixo inicio | homelive") : ScreenNameTag(tag) {
        override val contentType = "homelive"
    }

    class Home : ScreenNameTag("eixo inicio | globoesporte.selvoro.com/") {
        override val contentCategory = "home"
        override val contentType = "home"
    }

    /**
     * Here the 100-character limit applies to the whole string, including the "in app | " prefix.
     * In Feed and MultiContent, only the URI part is cut.
     */
    class InAppBrowser(val uri: String) : ScreenNameTag("in app | $uri".take(100)) {
        override val contentCategory = "in app"
        override val contentType = "in app"
    }

    class Feed(val uri: String) : ScreenNameTag(
        "feed | ${
            uri.substringAfterLast("selvoro.com/").take(100)
        }"
    ) {
        override val contentCategory: String = uri.substringAfterLast("selvoro.com/").take(100)
        override val contentType: String = "home"
    }

    class MultiContent(val uri: String) : ScreenNameTag(
        "mc | ${uri.substringAfterLast("/noticia/").take(100)}"
    ) {
        override val contentCategory: String =
            uri.substringAfter("globoesporte.selvoro.com/").substringBeforeLast("/")
        override val contentType: String = "multicontent"
    }

    class VideoContent(val uri: String) : ScreenNameTag(
        "videocontent | ${uri.substringAfterLast("/video/").take(100)}"
    ) {
        override val contentCategory: String =
            uri.substringAfter("globoesporte.selvoro.com/").substringBeforeLast("/")
        override val contentType: String = "videocontent"
    }

    /**
     * Uses the text after the last "times/", so a URI ending in "times/abc" gives "eixo meu time |
     * abc". The category is explicitly empty.
     */
    class MyTeamFeed(val uri: String) : ScreenNameTag(
        "eixo meu time | ${uri.substringAfterLast("times/").take(100)}"
    ) {
        override val contentCategory = ""
        override val contentType = "home"
    }

    /**
     * Overrides neither category nor type, so both are empty.
     */
    class Live(val uri: String) : ScreenNameTag(
        "tr | native video | ${uri.substringAfterLast("/jogo/").take(100)}"
    )


    /**
     * With isVersion_1_1, the URI is used as the tag exactly as given, with no cut or length
     * limit. Otherwise, the text after the first "/jogo/" is formatted into "tr | ...", and the
     * whole result is capped at 100 characters.
     */
    class Confront(val uri: String, isVersion_1_1: Boolean = false) : ScreenNameTag(
        if (isVersion_1_1) uri else "tr | %s".format(uri.substringAfter("/jogo/")).take(100)
    ) {
        override val contentType: String = "tempo real"
        override val contentCategory: String =
            uri.substringAfter("ge.selvoro.com/").substringBefore("/jogo/")
    }

    /**
     * These login-flow screens set only a fixed tag, so their category and type are empty.
     */
    class GloboIdLogin : ScreenNameTag("login")
    class GloboIdLoginGoogle : ScreenNameTag("login_google")
    class GloboIdLoginFacebook : ScreenNameTag("login_facebook")
    class GloboIDRememberPassword : ScreenNameTag("recuperacao_senha")
    class GloboIDRememberLogin : ScreenNameTag("recuperacao_login")
    class GloboIDSignUp : ScreenNameTag("complemento_cadastro")
    class GloboIDProvisioning : ScreenNameTag("provisionamento")
    class GloboIDUserTerms : ScreenNameTag("termos")
    class GloboIDPrivacyPolicies : ScreenNameTag("politica_privacidade")

    class WebView : ScreenNameTag("webview")

    class SalesLandingPagesPremiere : ScreenNameTag("loja | premiere") {
        override val contentCategory: String = ""
        override val contentType: String = "loja"
    }

    class Search : ScreenNameTag("busca | explorar") {
        override val contentCategory: String = "busca"
        override val contentType: String = "busca"
    }

    class OnboardingSplashScreen : ScreenNameTag("onboarding | splash screen") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "onboarding"
    }
    class HeartTeamSelection : ScreenNameTag("onboarding | seletor de time do coracao") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "onboarding"
    }
    class SecondaryTeamSelection : ScreenNameTag("onboarding | seletor de mais times") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "onboarding"
    }
    class ChampionshipSelection : ScreenNameTag("onboarding | seletor de campeonatos") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "onboarding"
    }
    class SportSelection : ScreenNameTag("onboarding | seletor de esportes") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "onboarding"
    }
    class NotificationScreen : ScreenNameTag("onboarding | habilitar notificacao") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "onboarding"
    }
    class LocationScreen : ScreenNameTag("onboarding | habilitar localizacao") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "onboarding"
    }

    class Preferences : ScreenNameTag("preferencias | minhas preferencias") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "preferencias"
    }
    class Menu : ScreenNameTag("menu") {
        override val contentCategory: String = "menu"
        override val contentType: String = "menu"
    }
    class TeamSelectionPreference : ScreenNameTag("preferencias | seletor de mais times") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "preferencias"
    }
    class ChampionshipsSelectionPreference : ScreenNameTag("preferencias | seletor de campeonatos") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "preferencias"
    }
    class SportSelectionPreference : ScreenNameTag("preferencias | seletor de esportes") {
        override val contentCategory: String = "personalizacao"
        override val contentType: String = "preferencias"
    }

    class GiveYourRating :
        ScreenNameTag("de sua nota") {
        override val contentType: String = "de sua nota"
        override val contentCategory: String = "de sua nota"
    }

    /**
     * The caller's screenName is used as the tag unchanged, and only the type is set.
     */
    class NewHomeHeartTeam(screenName: String) :
        ScreenNameTag("$screenName") {
        override val contentType: String = "home"
    }

    /**
     * The day string is appended after "agenda | " with no length limit.
     */
    class Schedule(day: String) : ScreenNameTag(
        "agenda | $day") {
        override val contentType: String = "agenda"
        override val contentCategory: String = "agenda"
    }
}
