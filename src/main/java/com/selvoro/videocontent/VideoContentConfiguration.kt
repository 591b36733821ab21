/*
 * Holds the settings a video player screen is opened with and converts them to and from an Android
 * Parcel. The outer writeToParcel writes each field in a fixed order and hands the two nested
 * option groups to their own writeToParcel. VideoContentConfigurationCreator reads the fields back
 * in that same order and calls the nested CREATORs at the matching points. Nullable objects and
 * the nullable Boolean are preceded by a 0/1 presence flag, while Strings rely on Parcel's own
 * null handling. The writer and reader share nothing but the parcel's read position, so any change
 * to field order on one side must be mirrored on the other.
 */
package com.selvoro.videocontent

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import app.videocontent.VideoContentAggregator
import com.selvoro.architecture.enum_.Tenant

/**
 * Two properties, glbIdToken and enableTranslucentBackground, are var, so the parcel gets whatever
 * value they hold when writeToParcel runs, not the value given at construction.
 */
@Keep
@StabilityInferred(parameters = 0)
data class VideoContentConfiguration(
    /**
     * Tenant the content belongs to.
     */
    val tenant: Tenant,
    /**
     * Video id or video url to play.
     */
    val videoIdOrUrl: String?,
    /**
     * Authentication token, may be replaced after creation.
     */
    var glbIdToken: String? = null,
    val baseUrl: String? = null,
    /**
     * Disable the playlist
     */
    val disablePlaylist: Boolean = false,
    /**
     * Used to ingest firebase and GA4 metrics
     */
    val metrics: Metrics? = null,

    /**
     * Ad configuration
     */
    val commercial: Commercial? = null,
    val enableDarkMode: Boolean? = null,
    /**
     * The Chromecast app id.
     */
    val chromeCastId: String? = null,

    /**
     * Flag to set video as a background
     */
    val videoAsBackground: Boolean = false,

    /**
     * Flag to set to open as fullscreen
     */
    val openAsFullscreen: Boolean = false,

    /**
     * Flag to enable change orientation
     */
    val enableChangeOrientation: Boolean = true,

    /**
     * Flag to enable auto next on lightBox
     */
    val enableAutoNextOnLightBox: Boolean = false,

    /**
     * Custom playlist to auto next
     */
    val autoNextCustomPlaylist: VideoContentAggregator? = null,

    /**
     * Flag to enable translucent background
     */
    var enableTranslucentBackground: Boolean = false,

    /**
     * Skip ads
     */
    val skipAd: Boolean = false,

    /**
     * Flag to disable PIP
     */
    val disablePip: Boolean = false,

    /**
     * Show the share button
     */
    val showShareButton: Boolean = true,

    /**
     * Disable the "title" and "subtitle" info.
     */
    val disableTitleAndSubtitle: Boolean = false,
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor or other special object that
     * would need the CONTENTS_FILE_DESCRIPTOR bit.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the exact order VideoContentConfigurationCreator.createFromParcel reads
     * them. The Tenant is stored by its enum name, so renaming a constant stops older parcels from
     * being read back. Plain Booleans become 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tenant.name)
        dest.writeString(videoIdOrUrl)
        dest.writeString(glbIdToken)
        dest.writeString(baseUrl)
        dest.writeInt(if (disablePlaylist) 1 else 0)

        // A 0 on its own means null. A 1 is followed by the nested object's fields written inline
        // rather than through writeParcelable, so no class name is stored and the reader must call
        // Metrics.CREATOR directly.
        if (metrics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metrics.writeToParcel(dest, flags)
        }

        if (commercial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            commercial.writeToParcel(dest, flags)
        }

        // The nullable Boolean takes one or two ints: null gives [0], true gives [1, 1] and false
        // gives [1, 0].
        if (enableDarkMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enableDarkMode) 1 else 0)
        }

        dest.writeString(chromeCastId)
        dest.writeInt(if (videoAsBackground) 1 else 0)
        dest.writeInt(if (openAsFullscreen) 1 else 0)
        dest.writeInt(if (enableChangeOrientation) 1 else 0)
        dest.writeInt(if (enableAutoNextOnLightBox) 1 else 0)
        // writeParcelable stores the object's class name before its contents, or a null marker, so
        // unlike metrics and commercial this field needs no separate presence flag.
        dest.writeParcelable(autoNextCustomPlaylist, flags)
        dest.writeInt(if (enableTranslucentBackground) 1 else 0)
        dest.writeInt(if (skipAd) 1 else 0)
        dest.writeInt(if (disablePip) 1 else 0)
        dest.writeInt(if (showShareButton) 1 else 0)
        dest.writeInt(if (disableTitleAndSubtitle) 1 else 0)
    }

    /**
     * Ad identifiers, each a nullable String written and read back in declaration order with no
     * presence flags, since Parcel strings carry their own null marker.
     */
    @Keep
    @StabilityInferred(parameters = 1)
    data class Commercial(
        /**
         * Commercial cms id.
         */
        val adCmsId: String? = null,
        /**
         * Ad account id.
         */
        val adAccountId: String? = null,
        /**
         * Ad unit.
         */
        val adUnit: String? = null,
        val globoId: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(adCmsId)
            dest.writeString(adAccountId)
            dest.writeString(adUnit)
            dest.writeString(globoId)
        }

        /**
         * The companion is named CREATOR so the Parcelable machinery can find it. The outer
         * creator also calls it directly for the inline fields that follow the commercial presence
         * flag.
         */
        companion object CREATOR : Parcelable.Creator<Commercial> {
            override fun createFromParcel(parcel: Parcel): Commercial {
                return Commercial(
                    adCmsId = parcel.readString(),
                    adAccountId = parcel.readString(),
                    adUnit = parcel.readString(),
                    globoId = parcel.readString(),
                )
            }

            /**
             * Returns a null-filled array of the requested size for the framework to fill when it
             * reads arrays of Commercial.
             */
            override fun newArray(size: Int): Array<Commercial?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Used to ingest firebase and GA4 metrics
     */
    @Keep
    @StabilityInferred(parameters = 0)
    data class Metrics(
        /**
         * Firebase app instance id.
         */
        val appInstanceId: String? = null,
        /**
         * The Firebase API secret for the Measurement Protocol
         */
        val apiSecret: String? = null,
        /**
         * The Firebase app id
         */
        val firebaseAppId: String? = null,
        /**
         * User id used for the metrics.
         */
        val userId: String? = null,
        /**
         * (optional) Custom params for event
         */
        val ga4EventParams: HashMap<String, String>? = null,
        /**
         * (optional) Custom dimension for user
         */
        val ga4UserProperties: HashMap<String, Map<String, String>>? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each map is written as a presence flag, then its entry count, then its entries. For
         * ga4EventParams {"screen" to "home"}, the parcel gets 1, 1, "screen", "home" after the
         * four strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(appInstanceId)
            dest.writeString(apiSecret)
            dest.writeString(firebaseAppId)
            dest.writeString(userId)
            if (ga4EventParams == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(ga4EventParams.size)
                ga4EventParams.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
            if (ga4UserProperties == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(ga4UserProperties.size)
                // Nested maps repeat the pattern one level down without their own presence flag:
                // key, inner size, then the inner key/value pairs. A property "tier" mapped to
                // {"value" to "gold"} writes "tier", 1, "value", "gold".
                ga4UserProperties.forEach {
                    dest.writeString(it.key)
                    dest.writeInt(it.value.size)
                    it.value.forEach {
                        dest.writeString(it.key)
                        dest.writeString(it.value)
                    }
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Metrics> {
            // Keys and values are read as they are, without null checks
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Metrics {
                val appInstanceId = parcel.readString()
                val apiSecret = parcel.readString()
                val firebaseAppId = parcel.readString()
                val userId = parcel.readString()
                // Maps are built with nullable key and value types because readString can return
                // null. Each HashMap is pre-sized with the count read from the parcel.
                val ga4EventParams: HashMap<String?, String?>?
                if (parcel.readInt() == 0) {
                    ga4EventParams = null
                } else {
                    val size = parcel.readInt()
                    ga4EventParams = HashMap(size)
                    repeat(size) {
                        ga4EventParams[parcel.readString()] =
                            parcel.readString()
                    }
                }
                val ga4UserProperties: HashMap<String?, Map<String?, String?>>?
                if (parcel.readInt() == 0) {
                    ga4UserProperties = null
                } else {
                    val size = parcel.readInt()
                    ga4UserProperties = HashMap(size)
                    repeat(size) {
                        val key = parcel.readString()
                        val mapSize = parcel.readInt()
                        // LinkedHashMap keeps the inner entries in the order they were written,
                        // which is the writer's iteration order over the source map.
                        val map = LinkedHashMap<String?, String?>(mapSize)
                        repeat(mapSize) {
                            map[parcel.readString()] = parcel.readString()
                        }
                        ga4UserProperties[key] = map
                    }
                }
                // The unchecked casts only change the static type the maps are seen as; no entry
                // is checked or converted.
                return Metrics(
                    appInstanceId = appInstanceId,
                    apiSecret = apiSecret,
                    firebaseAppId = firebaseAppId,
                    userId = userId,
                    ga4EventParams = ga4EventParams as HashMap<String, String>?,
                    ga4UserProperties = ga4UserProperties as HashMap<String, Map<String, String>>?
                )
            }

            override fun newArray(size: Int): Array<Metrics?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the layout produced by writeToParcel step by step. Every read advances the parcel's
     * position, so skipping or reordering one read shifts every later field.
     */
    class VideoContentConfigurationCreator : Parcelable.Creator<VideoContentConfiguration> {

        override fun createFromParcel(parcel: Parcel): VideoContentConfiguration {
            // tenant is required. A null string makes !! throw NullPointerException, and a name
            // with no matching Tenant constant makes valueOf throw IllegalArgumentException.
            val tenant = parcel.readString()?.let { Tenant.valueOf(it) }!!
            val videoIdOrUrl = parcel.readString()
            val glbIdToken = parcel.readString()
            val baseUrl = parcel.readString()
            val disablePlaylist = parcel.readInt() != 0
            // A nonzero flag means the nested fields follow directly, so Metrics.CREATOR goes on
            // reading from the current position.
            val metrics = if (parcel.readInt() != 0) {
                Metrics.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val commercial = if (parcel.readInt() != 0) {
                Commercial.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // Mirrors the writer's two-int encoding: [1, 0] becomes false, while [0] becomes null
            // and consumes no second int.
            val enableDarkMode = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            val chromeCastId = parcel.readString()
            val videoAsBackground = parcel.readInt() != 0
            val openAsFullscreen = parcel.readInt() != 0
            val enableChangeOrint = parcel.readInt() != 0
            val enableAutoNext = parcel.readInt() != 0
            // The class loader of this class is passed so readParcelable can resolve the class
            // name stored by writeParcelable; a stored null marker yields null.
            val autoNextCustomPlaylist = parcel.readParcelable<VideoContentAggregator>(VideoContentConfiguration::class.java.classLoader)
            val enableTranslucentBackground = parcel.readInt() != 0
            val skipAd = parcel.readInt() != 0
            val disablePip = parcel.readInt() != 0
            val showShareButton = parcel.readInt() != 0
            val disableTitleAndSubtitle = parcel.readInt() != 0
            return VideoContentConfiguration(
                tenant = tenant,
                videoIdOrUrl = videoIdOrUrl,
                glbIdToken = glbIdToken,
                baseUrl = baseUrl,
                disablePlaylist = disablePlaylist,
                metrics = metrics,
                commercial = commercial,
                enableDarkMode = enableDarkMode,
                chromeCastId = chromeCastId,
                videoAsBackground = videoAsBackground,
                openAsFullscreen = openAsFullscreen,
                enableChangeOrientation = enableChangeOrint,
                enableAutoNextOnLightBox = enableAutoNext,
                autoNextCustomPlaylist = autoNextCustomPlaylist,
                enableTranslucentBackground = enableTranslucentBackground,
                skipAd = skipAd,
                disablePip = disablePip,
                showShareButton = showShareButton,
                disableTitleAndSubtitle = disableTitleAndSubtitle
            )
        }

        override fun newArray(size: Int): Array<VideoContentConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Exposes the static CREATOR field that Parcelable requires, delegating both methods to a
     * single VideoContentConfigurationCreator instance.
     */
    companion object CREATOR : Parcelable.Creator<VideoContentConfiguration> by VideoContentConfigurationCreator()
}
