/*
 * Names two themes, and Keep stops code shrinking from removing or renaming them.
 */
package com.selvoro.audiopubplayer.model

import androidx.annotation.Keep

@Keep
enum class AlroTorTheme{ LIGHT, GLOBOPLAY }
