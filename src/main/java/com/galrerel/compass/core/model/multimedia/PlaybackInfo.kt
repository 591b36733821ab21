/*
 * Holds media playback data for JSON pings: Int lists recorded for ads, play, pause, mute, unmute
 * and screen changes, plus a maximum play time and flags. Every field is private with a short
 * serialized name, so Gson reads and writes it by reflection.
 */
package com.galrerel.compass.core.model.multimedia

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * Every property has a default, so PlaybackInfo() gives empty lists, zeros and false.
 */
data class PlaybackInfo constructor(
    @field:SerializedName("ads")
    private val ads: MutableList<Int> = mutableListOf(),
    @field:SerializedName("mp")
    private var maxPlayTime: Int = 0,
    @field:SerializedName("play")
    private val play: MutableList<Int> = mutableListOf(),
    @field:SerializedName("pause")
    private val pause: MutableList<Int> = mutableListOf(),
    @field:SerializedName("mute")
    private val mute: MutableList<Int> = mutableListOf(),
    @field:SerializedName("unmute")
    private val unmute: MutableList<Int> = mutableListOf(),
    @field:SerializedName("bscr")
    private val backScreen: MutableList<Int> = mutableListOf(),
    @field:SerializedName("fscr")
    private val fullScreen: MutableList<Int> = mutableListOf(),
    @Transient
    private var inViewport: Boolean = false,
    @field:SerializedName("e")
    private var ended: Boolean = false
) {
    /**
     * Declared in the body, so these three stay out of equals, hashCode, toString and copy, though
     * Gson still writes them.
     */
    @field:SerializedName("a")
    private var autoplay: Boolean = false

    @field:SerializedName("s")
    private var started: Boolean = false

    @field:SerializedName("ap")
    private var adPlays: Int = 0
}
