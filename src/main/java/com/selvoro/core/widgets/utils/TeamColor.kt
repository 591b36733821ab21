package com.selvoro.core.widgets.utils

import androidx.compose.ui.graphics.Color
import com.selvoro.core.compose.extensions.toColor

/**
 * The widget colour of a team: the video colour when it is a valid hex, else the team's own
 * colour, else black.
 */
fun getTeamColor(hexMaxVideo: String?, colorHex: String?): Color =
    hexMaxVideo?.toColor() ?: colorHex?.toColor() ?: Color.Black
