/*
 * Reports fixed strings identifying an Android mobile native player; every getter returns a
 * constant.
 */
package com.selvoro.video.player.device

class DefaultPlayerInfo : PlayerInfo {
    override val os: String
        get() = "android"

    override val formFactor: String
        get() = "mobile"

    override val deviceType: String
        get() = "mobile"

    override val playerType: String
        get() = "android_native"
}
