/*
 * Draws a transfer tag as one horizontal row: the first club's shield, then, unless hidden, an
 * arrow and the second club's shield. The boxes that hold the shields take their size from the
 * ShieldsSize argument. The shield images and the arrow take theirs from TransferMarketSizes,
 * which is derived from the current screen configuration, so the two sets of sizes can differ.
 * Each shield is loaded remotely and shows the same placeholder while loading or on error.
 */
package com.selvoro.globoui.components.atoms.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.selvoro.globoui.components.utils.ImageSource
import com.selvoro.globoui.components.utils.RemoteImage
import com.selvoro.globoui.components.utils.TransferMarketSizes

import resources.ImageResources

/**
 * hideIcon removes both the arrow and the second shield, not just the arrow. An empty second URL
 * has the same effect, leaving the first shield alone.
 */
@Composable
fun TransferClub(
    modifier: Modifier = Modifier,
    firstTeamImageData: ImageSource,
    secondTeamImageData: ImageSource,
    tint: Color = Color.Black,
    hideIcon: Boolean,
    size: ShieldsSize = ShieldsSize.SIZE_36
) {
    // LocalConfiguration is a composition local, so a configuration change such as rotation
    // recomposes this tag and recomputes the image and icon sizes.
    val sizeMarket = TransferMarketSizes.fromConfiguration(LocalConfiguration.current)

    Row(
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image's own align(Center) overrides the box's TopStart alignment, so the shield sits
        // centered in a square of size.containerSize dp.
        Box(
            modifier = modifier.size(size.containerSize.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The content description is null, so screen readers skip both shields and only the
            // arrow's description is announced.
            RemoteImage(
                url = firstTeamImageData.url(),
                contentDescription = null,
                modifier = Modifier
                    .size(sizeMarket.transferMarketSizeParams.imageSize().dp)
                    .align(Alignment.Center),
                placeholderResId = ImageResources.shieldPlaceholder,
                errorResId = ImageResources.shieldPlaceholder,
            )
        }

        // The arrow and the second club are only shown when a second club image is available
        if (!hideIcon && secondTeamImageData.url().isNotEmpty()) {
            // The arrow's width and height come from the configuration-based sizes, not from size,
            // and it is tinted with tint, black by default.
            Icon(
                imageVector = ImageVector.vectorResource(id = ImageResources.transferArrow),
                contentDescription = "indo para",
                modifier = Modifier
                    .width(sizeMarket.transferMarketSizeParams.iconWidth().dp)
                    .height(sizeMarket.transferMarketSizeParams.iconHeight().dp),
                tint = tint
            )

            // This box mirrors the first shield's box, so both clubs occupy equal squares on
            // either side of the arrow.
            Box(
                modifier = modifier.size(size.containerSize.dp),
                contentAlignment = Alignment.TopStart
            ) {
                RemoteImage(
                    url = secondTeamImageData.url(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(sizeMarket.transferMarketSizeParams.imageSize().dp)
                        .align(Alignment.Center),
                    placeholderResId = ImageResources.shieldPlaceholder,
                    errorResId = ImageResources.shieldPlaceholder
                )
            }
        }
    }
}
