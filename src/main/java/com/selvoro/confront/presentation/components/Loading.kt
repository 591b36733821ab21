/*
 * Shows an endlessly looping Lottie animation from a raw resource as a loading indicator. It is 44
 * dp wide and hidden from accessibility services.
 */
package com.selvoro.confront.presentation.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvoro.confront.R

@Composable
fun Loading() {
    // The composition loads asynchronously. Until it is ready, the delegated value is null and
    // LottieAnimation draws nothing.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.confront_loading_lottie)
    )
    // FillWidth scales the frames to fit the 44 dp width while keeping their aspect ratio.
    LottieAnimation(
        composition,
        modifier = Modifier
            .width(44.dp)
            .semantics(mergeDescendants = false) {
                invisibleToUser()
            },
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.FillWidth
    )
}
