package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Draws the vector drawable [id] as a decorative image (no content description).
 */
@Composable
fun VectorGlobe(id: Int) {
    Image(painter = painterResource(id = id), contentDescription = null)
}
