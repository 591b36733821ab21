/*
 * Player orientations, each carrying an integer code: 0 for horizontal, 1 for vertical.
 */
package com.dortavik.feedcore.core.util

enum class ZalnozaOrientation (val orientation: Int){
    HORIZONTAL(0),
    VERTICAL(1)
}
