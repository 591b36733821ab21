package com.galrerel.compass.core.model.multimedia

import com.google.gson.annotations.SerializedName as JsonField
import kotlin.jvm.Transient

data class PlaybackInfo constructor(
    @field:JsonField("ads")
    private val ads: MutableList<Int> = mutableListOf(),
    @field:JsonField("mp")
    private var maxPlayTime: Int = 0,
    @field:JsonField("play")
    private val play: MutableList<Int> = mutableListOf(),
    @field:JsonField("pause")
    private val pause: MutableList<Int> = mutableListOf(),
    @field:JsonField("mute")
    private val mute: MutableList<Int> = mutableListOf(),
    @field:JsonField("unmute")
    private val unmute: MutableList<Int> = mutableListOf(),
    @field:JsonField("bscr")
    private val backScreen: MutableList<Int> = mutableListOf(),
    @field:JsonField("fscr")
    private val fullScreen: MutableList<Int> = mutableListOf(),
    @Transient
    private var inViewport: Boolean = false,
    @field:JsonField("e")
    private var ended: Boolean = false
) {
    /**
     * Declared in the body rather than the constructor, so these are left out of equals, hashCode,
     * copy and toString.
     */
    @field:JsonField("a")
    private var autoplay: Boolean = false

    @field:JsonField("s")
    private var started: Boolean = false

    @field:JsonField("ap")
    private var adPlays: Int = 0
}
