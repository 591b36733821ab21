/*
 * Groups the value types that describe an interaction event: its source, the content and element
 * involved, element position data, match status, modality and subscription. Each enum carries a
 * fixed string in its value field.
 */
package com.selvoro.googletagmanager.properties

class EventInteractionsProp {

    enum class Source(val value: String) {
        HOME_LIVE("home")
    }

    /**
     * Each subclass fixes the type string. TR requires id, startingTime and status. Coverage
     * requires only url and status and defaults the other fields to empty strings, an empty list
     * or false. Watch is a single instance that sets only type and url, leaving every other field
     * null.
     */
    sealed class Content(
        val type: String,
        val url: String,
        val id: String? = null,
        val startingTime: String? = null,
        val status: Status? = null,
        val hostTeamSlug: String? = null,
        val guestTeamSlug: String? = null,
        val contestants: List<String>? = null,
        val hasLiveVideo: Boolean? = null,
        val hasPremiumContent: Boolean? = null,
        val subscription: Subscription? = null,
    ) {

        class TR(
            url: String,
            id: String,
            startingTime: String,
            status: Status,
            hostTeamSlug: String = "",
            guestTeamSlug: String = "",
            contestants: List<String> = emptyList(),
            hasLiveVideo: Boolean = false,
            hasPremiumContent: Boolean = false,
            subscription: Subscription? = null,
        ) : Content("tr", url, id, startingTime, status,
            hostTeamSlug, guestTeamSlug,
            contestants, hasLiveVideo, hasPremiumContent,
            subscription)

        class Coverage(
            url: String,
            id: String = "",
            startingTime: String = "",
            status: Status,
            hostTeamSlug: String = "",
            guestTeamSlug: String = "",
            contestants: List<String> = emptyList(),
            hasLiveVideo: Boolean = false,
            hasPremiumContent: Boolean = false,
            subscription: Subscription? = null
        ) : Content("cobertura", url, id,
            startingTime, status, hostTeamSlug, guestTeamSlug, contestants,
            hasLiveVideo, hasPremiumContent, subscription)

        object Watch : Content("assista", "eixo assista")
    }

    enum class Element(val value: String) {
        HOME_LIVE_CARD("card"),
        HOME_LIVE_HERO("hero"),
        HOME_LIVE_HERO_UNIQUE("hero unico"),
        HOME_LIVE_HEADLINE("link"),
        HOME_LIVE_SEE_ALL("ver-todos");

        /**
         * Merges both hero variants into one. For example, HOME_LIVE_HERO_UNIQUE.forHorizon()
         * returns HOME_LIVE_HERO, while any non-hero element returns itself.
         */
        fun forHorizon() =
            if (this in arrayOf(HOME_LIVE_HERO, HOME_LIVE_HERO_UNIQUE)) HOME_LIVE_HERO else this
    }

    /**
     * maxElementPosition is required. Position and time on screen default to null when they are
     * not supplied.
     */
    data class ElementInfo(
        val maxElementPosition: Int,
        val elementPosition: Int? = null,
        val elementTimeOnScreen: Int? = null
    )

    enum class Status(val value: String) {
        PRE_MATCH("pre-jogo"),
        POST_MATCH("pos-jogo"),
        ONGOING_MATCH("em andamento")
    }

    enum class Modality(val value: String) {
        FUTEBOL("futebol"),
        COVERAGE("cobertura")
    }

    enum class Subscription(val value: String) {
        PREMIERE("premiere")
    }
}
