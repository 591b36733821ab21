/*
 * Lists share layouts, each with width and height plus bitmap sizes from getDp; SAMPLE's bitmap
 * size is zero.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import com.selvoro.baseviews.extensions.getDp

public enum class Type(
    val width: Int,
    val height: Int,
    val bitmapWidth: Int,
    val bitmapHeight: Int
) {
    SAMPLE(167, 304, 0, 0),
    STORIES(304, 539, 304.getDp(), 539.getDp()),
    FACEBOOK(296, 323, 296.getDp(), 323.getDp()),
    GENERAL(539, 304, 539.getDp(), 304.getDp()),
}
