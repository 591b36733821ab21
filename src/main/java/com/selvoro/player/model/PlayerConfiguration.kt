/*
 * Groups player settings into four kinds of configuration: video, analytics metrics, UI settings
 * and ads. Each kind is built from its init builder through the companion invoke. Each one then
 * writes its values into a caller-supplied options map through setOptions, which delegates to
 * addConfigIfNotNull. When several configurations fill the same map, a later write to a key
 * replaces an earlier one. The shared addIfNotNull helper decides which optional values are left
 * out.
 */
package com.selvoro.player.model

import android.os.Parcelable

import com.selvoro.player.model.builders.GAMetricsInitBuilder
import com.selvoro.player.model.builders.PlayerAdsInitBuilder
import com.selvoro.player.model.builders.SettingInitBuilder
import com.selvoro.player.model.builders.VideoInitBuilder
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.util.EnvironmentOption

import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.components.AudioLanguage
import io.meltaria.player.components.LanguageInfo

import kotlinx.parcelize.Parcelize

sealed class PlayerConfiguration: PlayerOptionsSetter {

    /**
     * Skips a value when it is null or when its toString() is empty. So quality "" is left out,
     * while startAt 0 is kept because "0" is not empty. An empty map is also kept, since its
     * string form "{}" is not empty.
     */
    protected fun HashMap<String,Any>.addIfNotNull(key: String, value: Any?) {
        if (value != null && value.toString().isNotEmpty()) {
            put(key, value)
        }
    }

    data class Video(
        var source: String? = null, //Nullable source
        val isGloboVideo: Boolean,
        val customTitle: String? = null,
        val secondaryTitle: String? = null,
        val startAt: Int? = null,
        val liveStartTime: Int? = null,
        val quality: String? = null,
        val audio: AudioLanguage? = null,
        val audioRole: String,
        val subtitle: String? = null,
        val subtitleRole: String,
        val token: String? = null,
        val globoId: String? = null,
        val isEnableLoop: Boolean = false,
        val isSkipRecap: Boolean = false,
        val isLiveContent: Boolean = false,
        val environment: String = "test",
    ): PlayerConfiguration(), PlayerOptionsSetter {

        /**
         * Passes the builder's fields positionally, in the primary constructor's order, so a new
         * or reordered property must be matched here.
         */
        constructor(
            init: VideoInitBuilder
        ): this(
            init.source,
            init.isGloboVideo,
            init.customTitle,
            init.secondaryTitle,
            init.startAt,
            init.liveStartTime,
            init.quality,
            init.audio,
            init.audioRole,
            init.subtitle,
            init.subtitleRole,
            init.token,
            init.globoId,
            init.isEnableLoop,
            init.isSkipRecap,
            init.isLiveContent,
            init.environment,
        )

        /**
         * Not a constructor parameter, so it is left out of equals, hashCode and toString, and
         * copy() starts with a fresh empty map. Every call on one instance stores this same map
         * object. An options map filled earlier therefore sees titles written by a later call.
         */
        private val metadataMap = LinkedHashMap<String, String?>()

        override fun HashMap<String, Any>.addConfigIfNotNull(): HashMap<String, Any> {
            // Titles go into this instance's metadataMap, which the receiver map holds under
            // METADATA. A null title is stored as a null entry rather than skipped, and each call
            // overwrites the previous values.
            metadataMap[PlayerOption.MetadataOption.TITLE.value] = customTitle
            metadataMap[PlayerOption.MetadataOption.SECONDARY_TEXT.value] = secondaryTitle
            this[PlayerOption.METADATA.value] = metadataMap
            addIfNotNull(MeltariaOption.START_AT.value, startAt)
            addIfNotNull(MeltariaOption.LIVE_START_TIME.value, liveStartTime)
            addIfNotNull(PlayerOption.VIDEO_QUALITY.value, quality)
            // With audio set, the stored value pairs the audio's value with audioRole. With audio
            // null, let yields null and addIfNotNull skips the key. The subtitle branch does the
            // same with the raw subtitle string.
            addIfNotNull(MeltariaOption.DEFAULT_AUDIO.value, audio?.let {
                LanguageInfo(it.value, audioRole)
            })
            addIfNotNull(MeltariaOption.DEFAULT_SUBTITLE.value, subtitle?.let {
                LanguageInfo(it, subtitleRole)
            })
            addIfNotNull(PlayerOption.GLOBO_ID.value, globoId)
            addIfNotNull(PlayerOption.TOKEN.value, token)
            // Since environment defaults to "test", this key is present unless the caller sets an
            // empty string.
            addIfNotNull(EnvironmentOption.ENVIRONMENT.value, environment)
            // These three flags are written even when false, so they replace any value already
            // under the same keys.
            this[MeltariaOption.LOOP.value] = isEnableLoop
            this[PlayerOption.SKIP_RECAP.value] = isSkipRecap

            this[PlayerOption.IS_LIVE_CONTENT.value] = isLiveContent
            return this
        }

        /**
         * Mutates the given map in place. The receiver returned by addConfigIfNotNull is the same
         * map and is discarded here.
         */
        override fun setOptions(options: HashMap<String, Any>) {
            options.addConfigIfNotNull()
        }

        companion object {
            /**
             * Lets callers write Video { ... }: a fresh builder is configured by the block, and
             * whatever its build() returns is handed back.
             */
            operator fun invoke(block: VideoInitBuilder.() -> Unit): Video {
                return VideoInitBuilder().apply(block).build()
            }
        }
    }

    /**
     * Parcelize generates the Parcelable code from the primary-constructor properties, including
     * both optional string maps. Among the four configurations, only this one is declared
     * Parcelable.
     */
    @Parcelize
    data class GAMetrics(
        val appInstanceId: String,
        val apiSecret: String,
        val firebaseAppId: String,
        var userId: String,
        val customEventsParams: Map<String, String>? = null,
        val userCustomEventsParams: Map<String, String>? = null,
    ): PlayerConfiguration(), Parcelable{

        constructor(
            builder: GAMetricsInitBuilder
        ): this(
            builder.appInstanceId,
            builder.apiSecret,
            builder.firebaseAppId,
            builder.userId,
            builder.customEventsParams,
            builder.userCustomEventsParams,
        )

        override fun HashMap<String, Any>.addConfigIfNotNull(): HashMap<String, Any> {
            // Always written, as a four-entry map with fixed snake_case keys. userId is a var, so
            // the value read at the time of this call is the one stored.
            this[PlayerOption.GA4_ENDPOINT_KEYS.value] = mapOf(
                "app_instance_id" to appInstanceId, "api_secret" to apiSecret, "firebase_app_id" to firebaseAppId, "user_id" to userId
            )
            // Only a null map is skipped; an empty map is still written under its key.
            if (customEventsParams != null)
                this[PlayerOption.GA4_EVENT_PARAMS.value] = customEventsParams
            if (userCustomEventsParams != null)
                this[PlayerOption.GA4_USER_PROPERTIES.value] = userCustomEventsParams

            return this
        }

        override fun setOptions(options: HashMap<String, Any>) {
            options.addConfigIfNotNull()
        }

        companion object {
            /**
             * Same builder pattern as Video: GAMetrics { ... } configures a new
             * GAMetricsInitBuilder and returns its build() result.
             */
            operator fun invoke(block: GAMetricsInitBuilder.() -> Unit): GAMetrics {
                return GAMetricsInitBuilder().apply(block).build()
            }
        }
    }

    data class Settings(
        val isChromeless: Boolean = false,
        val isEnableBackButton: Boolean = false,
        val isDisableBackgroundPlayback: Boolean = false,
        val isDisablePictureInPictureMode: Boolean = false,
        val isVerticalFullscreen: Boolean = false,
        val isVerticalAspectRatio: Boolean = false,
        val isActionSkipToPrevious: Boolean = false,
        val isActionSkipToNext: Boolean = false,

        ): PlayerConfiguration() {
        constructor(
            builder: SettingInitBuilder
        ): this(
            builder.isChromeless,
            builder.isEnableBackButton,
            builder.isDisableBackgroundPlayback,
            builder.isDisablePictureInPictureMode,
            builder.isVerticalFullscreen,
            builder.isVerticalAspectRatio,
            builder.isActionSkipToPrevious,
            builder.isActionSkipToNext
        )

        /**
         * Each flag written here is stored unconditionally, false included, with no null or empty
         * check.
         */
        override fun HashMap<String, Any>.addConfigIfNotNull(): HashMap<String, Any> {
            this[MeltariaOption.CHROMELESS.value] = isChromeless
            this[PlayerOption.DISABLE_PICTURE_IN_PICTURE_MODE.value] = isDisablePictureInPictureMode
            this[PlayerOption.ENABLE_BACK_BUTTON.value] = isEnableBackButton
            this[PlayerOption.ENABLE_ACTION_SKIP_TO_PREVIOUS.value] = isActionSkipToPrevious
            this[PlayerOption.ENABLE_ACTION_SKIP_TO_NEXT.value] = isActionSkipToNext
            return this
        }

        override fun setOptions(options: HashMap<String, Any>) {
            options.addConfigIfNotNull()
        }

        companion object {
            operator fun invoke(
                block: SettingInitBuilder.() -> Unit
            ): Settings {
                // Settings { ... } applies the block to a new SettingInitBuilder and returns what
                // its build() produces.
                return SettingInitBuilder()
                    .apply(block)
                    .build()
            }
        }

    }

    /**
     * commercialCustomData defaults to a new empty HashMap per instance, and being a var it can be
     * replaced after construction.
     */
    data class PlayerAds(
        val isDisabledAds: Boolean,
        val adCustomData: Map<String, String>? = null,
        val unit: String? = null,
        val cmsId: String? = null,
        val accountId: String? = null,
        val cretiveProfile: String? = null,
        val publisherProvidedId: String? = null,
        var commercialCustomData: HashMap<String, String> = hashMapOf()
    ): PlayerConfiguration() {
        constructor(
            init: PlayerAdsInitBuilder
        ): this(
            init.isDisabledAds,
            init.adCustomData,
            init.unit,
            init.cmsId,
            init.accountId,
            init.cretiveProfile,
            init.publisherProvidedId,
            init.commercialCustomData
        )

        override fun HashMap<String, Any>.addConfigIfNotNull(): HashMap<String, Any> {
            // Always written, so an ads configuration sets this flag even when ads stay enabled.
            this[PlayerOption.DISABLE_ADS.value] = isDisabledAds
            // Written first, but it can be replaced by commercialCustomData further down.
            addIfNotNull(PlayerOption.AD_CUSTOM_DATA.value, adCustomData)
            addIfNotNull(PlayerOption.AD_UNIT.value, unit)
            addIfNotNull(PlayerOption.AD_CMS.value, cmsId)
            addIfNotNull(PlayerOption.AD_ACCOUNT.value, accountId)
            addIfNotNull(PlayerOption.AD_CREATIVE_PROFILE.value, cretiveProfile)
            addIfNotNull(PlayerOption.AD_PUBLISHER_PROVIDED_ID.value, publisherProvidedId)
            // A non-empty commercialCustomData takes precedence over adCustomData under the same
            // key. For example, adCustomData {a=1} with commercialCustomData {b=2} leaves {b=2}
            // stored. When commercialCustomData is empty, adCustomData stays.
            if (!commercialCustomData.isNullOrEmpty()) {
                this[PlayerOption.AD_CUSTOM_DATA.value] = commercialCustomData
            }
            return this
        }

        override fun setOptions(options: HashMap<String, Any>) {
            options.addConfigIfNotNull()
        }

        companion object {
            operator fun invoke(
                block: PlayerAdsInitBuilder.() -> Unit
            ): PlayerAds {
                // PlayerAds { ... } runs the block on a new PlayerAdsInitBuilder and returns the
                // result of its build().
                return PlayerAdsInitBuilder()
                    .apply(block)
                    .build()
            }
        }

    }
}
