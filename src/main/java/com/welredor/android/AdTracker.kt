/*
 * Declares an ad tracker with a completion call and an ad properties value, plus a builder for
 * callers that set fields one at a time. Both the data class and the builder reject a negative
 * duration and treat null as 0.
 */
package com.welredor.android

import androidx.annotation.Keep

interface AdTracker : BaseTracker {

    fun completion()

    data class AdProperties(
        val title: String?,
        val durationInSeconds: Int?,
        val isMuted: Boolean?,
        val campaignId: String?,
        val creativeId: String?,
    ) {
        init {
            // Example: -1 throws IllegalArgumentException, while null or 0 passes.
            require((durationInSeconds ?: 0) >= 0) { "Duration should not be negative" }
        }

        @Keep
        @Suppress("unused") // Unused public facing API
        class Builder {
            private var title: String? = null
            private var durationInSeconds: Int? = null
                set(value) {
                    // Checking in the setter makes setDurationInSeconds throw at once, before
                    // build is reached.
                    require((value ?: 0) >= 0) { "Duration should not be negative" }
                    field = value
                }
            private var isMuted: Boolean? = null
            private var campaignId: String? = null
            private var creativeId: String? = null

            /**
             * apply returns the builder, so setters can be chained.
             */
            fun setTitle(title: String?) = apply { this.title = title }

            fun setDurationInSeconds(durationInSeconds: Int?) = apply {
                this.durationInSeconds = durationInSeconds
            }

            fun setIsMuted(isMuted: Boolean?) = apply { this.isMuted = isMuted }

            fun setCampaignId(campaignId: String?) = apply {
                this.campaignId = campaignId
            }

            fun setCreativeId(creativeId: String?) = apply {
                this.creativeId = creativeId
            }

            /**
             * @return an instance of [AdTracker.AdProperties] populated with given parameters.
             */
            @Suppress("ComplexCondition")
            fun build(): AdProperties = AdProperties(
                title = title,
                durationInSeconds = durationInSeconds,
                isMuted = isMuted,
                campaignId = campaignId,
                creativeId = creativeId,
            )
        }
    }
}
