/*
 * Defines the fixed set of values for the "eventCategory" slot of a Google Tag Manager event,
 * built the same way as the action tags. Each subclass passes a literal to the sealed base, which
 * stores it in the mutable tag, and all instances share one key. None of these subclasses builds
 * its label from arguments, except the compatibility class, which takes any string.
 */
package com.selvoro.googletagmanager.tag

sealed class EventCategoryTag(override var tag: String) : GoogleTag {
    override val key: String = "eventCategory"

    @Deprecated("Apenas para manter compatibilidade com a parte de react")
    class ForReactCompatibility(tag: String) : EventCategoryTag(tag)

    class Feature : EventCategoryTag("destaque")
    class FeatureLive : EventCategoryTag("destaque live")
    class BannerPremiere : EventCategoryTag("pirulito")
    class LandingPagePremiere : EventCategoryTag("landing page")
    class LandingPage : EventCategoryTag("tapume")
    class SalesSDK : EventCategoryTag("funil vendas")
    class Schedule : EventCategoryTag("agenda")
    class ScheduleTab : EventCategoryTag("navegacao macro")
    class ScheduleDate : EventCategoryTag("navegacao micro")
    class WebView : EventCategoryTag("Falha webview")
    class ImmersionArea : EventCategoryTag("match | immersion area")
    class EnrichmentArea : EventCategoryTag("match | enrichment area")
    class TouchpointSales : EventCategoryTag("touchpoint venda")
    class HomeTopBarAvatarIcon : EventCategoryTag("user icon")

    class TeamContentArea : EventCategoryTag("team content pill")
    /**
     * TeamContentArea and TooltipPersonalization both produce "team content pill".
     */
    class TooltipPersonalization : EventCategoryTag("team content pill")

    class TeamsGridCustomization: EventCategoryTag("personalizacao-de-time")

    class Onboarding : EventCategoryTag("onboarding")
    /**
     * Onboarding, Permission and IncentivePersonalizationModal all produce "onboarding", so the
     * category value alone does not distinguish them.
     */
    class Permission : EventCategoryTag("onboarding")

    class LoginIncentiveModal : EventCategoryTag("incentivo")

    class EditPreference : EventCategoryTag("carrossel de preferencias")
    class IncentivePersonalizationModal : EventCategoryTag("onboarding")
    class AddPreference : EventCategoryTag("minhas preferencias")

    class GeNowHomeCategory : EventCategoryTag("home | ao-vivo")

    class HeartTeamPreMatchCategory : EventCategoryTag("home | pre-jogo")

    class HomeBottomBarIcon : EventCategoryTag("bottom-bar")

    class Qualtrics : EventCategoryTag("qualtrics")
}
