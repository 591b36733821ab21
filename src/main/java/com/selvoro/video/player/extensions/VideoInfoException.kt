/*
 * Exception with a fixed message for data too sparse to build a VideoInfo.
 */
package com.selvoro.video.player.extensions

class VideoInfoException : Exception("Not enough information to create VideoInfo")
