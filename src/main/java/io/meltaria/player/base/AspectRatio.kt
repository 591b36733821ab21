/*
 * Two orientation values; @Keep stops code shrinking from removing or renaming them.
 */
package io.meltaria.player.base

import androidx.annotation.Keep

@Keep
enum class AspectRatio {
    HORIZONTAL,
    VERTICAL
}
