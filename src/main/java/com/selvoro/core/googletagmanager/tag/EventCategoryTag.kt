/*
 * Sealed set of event-category values: each subclass fixes a tag string and all share the key
 * "eventCategory", so callers pick a subclass and read keyTagPair from GoogleTag. Several
 * subclasses carry the same string, so only the subclass tells them apart in code, not the emitted
 * value.
 */
package com.selvoro.core.googletagmanager.tag


/**
 * tag is a var, so a caller can overwrite the subclass's string after construction, while key
 * stays fixed.
 */
sealed class EventCategoryTag(override var tag: String) : GoogleTag {
    override val key: String
        get() = "eventCategory"

    class EnrichmentArea : EventCategoryTag("match | enrichment area")
    class ImmersionArea : EventCategoryTag("match | immersion area")
    class HomeLiveCategory : EventCategoryTag("home | ao-vivo")
    class IncentivePersonalizationModal : EventCategoryTag("onboarding")
    class Onboarding : EventCategoryTag("onboarding")
    class Permission : EventCategoryTag("onboarding")
    class Schedule : EventCategoryTag("agenda")
    class ScheduleDate : EventCategoryTag("navegacao micro")
    class ScheduleTab : EventCategoryTag("navegacao macro")
    class Feature : EventCategoryTag("destaque")
    class FeatureLive : EventCategoryTag("destaque live")
    class TeamsGridCustomization : EventCategoryTag("personalizacao-de-time")
    class HomeTopBarAvatarIcon : EventCategoryTag("user icon")
    class LandingPage : EventCategoryTag("tapume")
    class LandingPagePremiere : EventCategoryTag("landing page")
    class BannerPremiere : EventCategoryTag("pirulito")
    class EditPreference : EventCategoryTag("carrossel de preferencias")
    class AddPreference : EventCategoryTag("minhas preferencias")
    /**
     * Built from input: ExperimentCategory("x") yields "ge-app | x", and an empty testName still
     * leaves "ge-app | ".
     */
    class ExperimentCategory(testName: String) :
        EventCategoryTag("ge-app | $testName")

    class LoginIncentiveModal : EventCategoryTag("incentivo")
    class TooltipNotifications : EventCategoryTag("incentivo")
    class WebView : EventCategoryTag("Falha webview")

    class TouchpointSales : EventCategoryTag("touchpoint venda")
    class SalesSDK : EventCategoryTag("funil vendas")

    class TeamContentArea : EventCategoryTag("team content pill")

    class TooltipPersonalization : EventCategoryTag("team content pill")

    @Deprecated("")
    class ForReactCompatibility(tag: String) : EventCategoryTag(tag)
}
