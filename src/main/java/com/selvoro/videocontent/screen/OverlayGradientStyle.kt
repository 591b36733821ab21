/*
 * Two overlay gradient styles: across the full image, or vertical.
 */
package com.selvoro.videocontent.screen

enum class OverlayGradientStyle {
    FULL_IMAGE,
    VERTICAL,
}
