package com.selvoro.core.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.core.R

/**
 * Displays a team shield or a default placeholder.
 *
 * In case of any error when loading the image, or while waiting for a result
 * to be fetched, it will display the values provided in [errorResource] or
 * [loadingResource].
 *
 * @param shieldUrl the shield url.
 * @param modifier a [Modifier] for styling.
 * @param errorResource the drawable resource that will be displayed when
 *  there is an error.
 * @param loadingResource the drawable resource that will be displayed while
 *  the [Shield] is loading.
 * @param colorFilter an image color filter passed for the placeholder images,
 *  and also for the loaded image when [useColorFilterForPlaceholder] is true.
 * @param placeholderShieldSize the desired shield size. The default value
 *  is [ShieldSize.SIZE_32].
 * @param useColorFilterForPlaceholder also passes the colorFilter for the
 *  loaded image. Default is false.
 */
@Composable
fun Shield(
    shieldUrl: String,
    modifier: Modifier = Modifier,
    @DrawableRes errorResource: Int = R.drawable.ic_shield,
    @DrawableRes loadingResource: Int = R.drawable.ic_shield,
    colorFilter: ColorFilter? = null,
    placeholderShieldSize: ShieldSize = ShieldSize.SIZE_32,
    useColorFilterForPlaceholder: Boolean = false,
) {
    // The loaded image gets the filter only when useColorFilterForPlaceholder is true; the
    // placeholder images always receive colorFilter through imagePlaceholderColorFilter.
    val computedColorFilter = if (useColorFilterForPlaceholder) colorFilter else null
    // The outer box takes containerSize and centers an image of shieldSize, so SIZE_32 draws a 24
    // dp shield with 4 dp of margin on each side. Both layers are hidden from accessibility
    // services, so the shield is treated as decorative.
    Box(
        modifier = modifier
            .size(placeholderShieldSize.containerSize.dp)
            .semantics { invisibleToUser() },
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null to match the invisibleToUser semantics set on this image and
        // on its container.
        RemoteImage(
            url = shieldUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .size(placeholderShieldSize.shieldSize.dp)
                    .semantics { invisibleToUser() },
            errorRes = errorResource,
            placeholderRes = loadingResource,
            colorFilter = computedColorFilter,
            errorColorFilter = colorFilter,
        )
    }
}

@Preview
@Composable
private fun ShieldSize16Preview() {
    Shield(
        shieldUrl = "",
        placeholderShieldSize = ShieldSize.SIZE_16,
    )
}

@Preview
@Composable
private fun ShieldSize24Preview() {
    Shield(
        shieldUrl = "",
        placeholderShieldSize = ShieldSize.SIZE_24,
    )
}

@Preview
@Composable
private fun ShieldSize32Preview() {
    Shield(
        shieldUrl = "",
        placeholderShieldSize = ShieldSize.SIZE_32,
    )
}
