/*
 * Shows a rounded, padded ad card whose paddings, label size and ad height come from sizes picked
 * from the current configuration. When showAd is true it stacks a "Publicidade" label, the
 * caller's ad content in a fixed-height box, and an AdButton. Flexible spacers sit between these
 * items. The dismiss and countdown callbacks are handed straight to AdButton, so when and how they
 * fire is decided there. When showAd is false, only the empty padded background is drawn.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.buttons.AdButton
import com.selvoro.globoui.components.utils.TransferMarketSizes
import theme.adButtonProgress
import theme.adButtonProgressTrack
import ui.theme.paletteColorTen
import ui.theme.FontFamilies.primaryFontFamily

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TransferCardAdItem(
    modifier: Modifier = Modifier,
    showAd: Boolean = false,
    isCountdownEnabled: Boolean,
    onClickDismissAd: () -> Unit,
    onCountDownFinish: () -> Unit,
    adContent: @Composable () -> Unit,
) {
    // Reading LocalConfiguration makes the card recompose and pick new sizes whenever the
    // configuration changes, such as on rotation.
    val orientation = LocalConfiguration.current
    val sizes = TransferMarketSizes.fromConfiguration(orientation)

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 15.dp, bottomEnd = 15.dp))
            .background(Color.paletteColorTen)
            .wrapContentWidth()
            .padding(horizontal = sizes.transferMarketSizeParams.adCardHorizontalPadding.dp, vertical = sizes.transferMarketSizeParams.adCardVerticalPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because showAd defaults to false, a caller must turn it on explicitly to get the label,
        // the ad and the button.
        if (showAd) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "Publicidade",
                color = Color.White,
                fontSize = sizes.transferMarketSizeParams.adLabelFontSize.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = primaryFontFamily,
            )
            // This spacer and the one after the ad split any leftover column height equally, which
            // keeps the ad centered between the label and the button.
            Spacer(modifier = Modifier.weight(1f))
            // The ad takes the full card width at a fixed height, and its semantics are hidden
            // from accessibility services, which needs the experimental opt-in on the function.
            Box(
                modifier = Modifier
            .fillMaxWidth()
                    .height(sizes.transferMarketSizeParams.adContentHeight.dp)
                    .semantics { invisibleToUser() },
                contentAlignment = Alignment.Center,
            ) { adContent() }
            Spacer(modifier = Modifier.weight(1f))
            // Both disabled colors are white, and the enabled button uses a black background with
            // progress-themed border and content colors.
            AdButton(
                isEnableCountdown = isCountdownEnabled,
                onClick = onClickDismissAd,
                onCountdownFinish = onCountDownFinish,
                disabledBackgroundColor = Color.White,
                disabledContentColor = Color.White,
                contentColor = Color.adButtonProgressTrack,
                borderColor = Color.adButtonProgress,
                backgroundColor = Color.Black,
            )
        }
    }
}
