/*
 * Reads and writes player event data in an Android Bundle: a null-safe lookup of the aspect-ratio
 * entry, a typed view of it, and a helper that stores serializable pairs.
 */
package io.meltaria.player.utils

import android.os.Bundle

import io.meltaria.player.base.EventData

import java.io.Serializable

import kotlin.Pair

fun Bundle?.getAspectRatio() = this?.get(EventData.ASPECT_RATIO.value)

/**
 * A repeated key keeps the last pair's value; the same Bundle is returned so calls can be chained.
 */
fun Bundle.withPayload(vararg pairs: Pair<String, Serializable>): Bundle {
    pairs.forEach {
        this.putSerializable(it.first, it.second)
    }
    return this
}

/**
 * Null when the Bundle is null, the key is missing, or the stored value is not an AspectRatio.
 */
val Bundle?.aspectRatio: io.meltaria.player.base.AspectRatio?
    get() = getAspectRatio() as? io.meltaria.player.base.AspectRatio
