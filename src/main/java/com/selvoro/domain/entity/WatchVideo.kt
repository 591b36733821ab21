/*
 * Holds a video's required id and an optional thumbnail string.
 */
package com.selvoro.domain.entity

data class WatchVideo(val id: String, val thumb: String?)
