/*
 * Lists the supported player platforms, each holding a lowercase string value visible only inside
 * the module.
 */
package com.selvoro.video.sdk.service.params

enum class PlayerType(internal val value: String) {
    ANDROID_NATIVE("android_native"),
    ANDROID_TV("androidtv"),
    ANDROID_TV_HDR("androidtv_hdr"),
    ANDROID_TV_SDR("androidtv_sdr"),
    IOS_NATIVE("ios_native"),
    TVOS("tvos"),
    TVOS_4K("tvos_4k"),
    ANDROID_TV_LIMITED("android_tv_limited")
}
