/*
 * Holds the value types used to describe home-live interaction events. A sealed content hierarchy
 * describes the item a user interacts with, while the enums supply fixed string labels for status,
 * modality, source, element and subscription. Element info carries the position data for an
 * interaction.
 */
package com.selvoro.core.googletagmanager.properties

class EventInteractionsProp {
    /**
     * Every optional field defaults to null here, so any field a subclass does not pass stays
     * null.
     */
    sealed class Content constructor(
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
        val subscription: Subscription? = null
    ) {
        /**
         * Requires id, starting time and status; the remaining strings default to empty, the list
         * to empty and the flags to false, so only subscription can be null.
         */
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
            subscription: Subscription? = null
        ) : Content(
            type = "tr",
            url = url,
            id = id,
            startingTime = startingTime,
            status = status,
            hostTeamSlug = hostTeamSlug,
            guestTeamSlug = guestTeamSlug,
            contestants = contestants,
            hasLiveVideo = hasLiveVideo,
            hasPremiumContent = hasPremiumContent,
            subscription = subscription
        )

        /**
         * Same as TR except that id and starting time are optional and default to empty strings;
         * only status is required besides the url.
         */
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
        ) : Content(
            type = "cobertura",
            url = url,
            id = id,
            startingTime = startingTime,
            status = status,
            hostTeamSlug = hostTeamSlug,
            guestTeamSlug = guestTeamSlug,
            contestants = contestants,
            hasLiveVideo = hasLiveVideo,
            hasPremiumContent = hasPremiumContent,
            subscription = subscription
        )

        /**
         * Passes only type and url, so every other field of a Watch item is null.
         */
        object Watch : Content(
            type = "assista",
            url = "eixo assista"
        )
    }

    enum class Status(val value: String) {
        PRE_MATCH("pre-jogo"),
        POST_MATCH("pos-jogo"),
        ONGOING_MATCH("em andamento")
    }

    enum class Modality(val value: String) {
        FUTEBOL("futebol"),
        COVERAGE("cobertura")
    }

    enum class Source(val value: String) {
        HOME_LIVE("home")
    }

    enum class Element(val value: String) {
        HOME_LIVE_CARD("card"),
        HOME_LIVE_HERO("hero"),
        HOME_LIVE_HERO_UNIQUE("hero unico"),
        HOME_LIVE_HEADLINE("link"),
        HOME_LIVE_SEE_ALL("ver-todos");

        /**
         * Folds both hero variants into HOME_LIVE_HERO: HOME_LIVE_HERO_UNIQUE maps to
         * HOME_LIVE_HERO, while HOME_LIVE_CARD returns itself.
         */
        fun forHorizon(): Element = if (this in listOf(HOME_LIVE_HERO, HOME_LIVE_HERO_UNIQUE)) {
            HOME_LIVE_HERO
        } else {
            this
        }
    }

    enum class Subscription(val value: String) {
        PREMIERE("premiere")
    }

    /**
     * Only the maximum position is required; position and time on screen stay null unless given.
     */
    data class ElementInfo constructor(
        val maxElementPosition: Int,
        val elementPosition: Int? = null,
        val elementTimeOnScreen: Int? = null,
    )
}
