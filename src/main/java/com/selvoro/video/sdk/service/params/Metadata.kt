/*
 * Describes player and device metadata as kotlinx serializable data: Metadata holds a player name
 * and a Device, which holds a type, an optional vendor and an optional OS.
 */
package com.selvoro.video.sdk.service.params

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    @SerialName("name") internal val name: PlayerName,
    @SerialName("device") internal val device: Device
) {
    /**
     * Each constant's value equals its SerialName, so value gives the same string as the encoded
     * form, e.g. ANDROID_TV becomes "androidtv".
     */
    @Serializable
    enum class PlayerName(internal val value: String) {
        @SerialName("android")
        ANDROID(value = "android"),

        @SerialName("androidtv")
        ANDROID_TV(value = "androidtv"),

        @SerialName("ios")
        IOS(value = "ios"),

        @SerialName("tvos")
        TVOS(value = "tvos")
    }

    @Serializable
    data class Device(
        @SerialName("type") internal val type: Type,
        @SerialName("vendor") internal val vendor: String?,
        @SerialName("os") internal val os: OS?
    ) {
        /**
         * Constants encode as "mobile" or "tv".
         */
        @Serializable
        enum class Type(internal val value: String) {
            @SerialName("mobile")
            MOBILE(value = "mobile"),

            @SerialName("tv")
            TV(value = "tv")
        }

        @Serializable
        data class OS(
            @SerialName("name") internal val name: Name
        ) {
            /**
             * Same pattern: TVOS's value and serial name are both "tvos".
             */
            @Serializable
            enum class Name(internal val value: String) {
                @SerialName("android")
                ANDROID(value = "android"),

                @SerialName("ios")
                IOS(value = "ios"),

                @SerialName("tvos")
                TVOS(value = "tvos")
            }
        }
    }

}
