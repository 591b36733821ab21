/*
 * Draws a fixed-height rating header with the given background color. The header holds a banner
 * and logo from transferPlayer, an optional capsule that toggles between two GiveYourRatingTag
 * values, and a title and subtitle anchored to the bottom. Text color is derived from the
 * background's luminance. Every dp size comes from GiveYourRatingSizes, built from the current
 * configuration. A capsule tap first updates local state and then reports the new tag through
 * onTagChange.
 */
package app.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.tags.CapsuleTag
import com.selvoro.globoui.components.atoms.tags.GiveYourRatingTag
import com.selvoro.globoui.components.atoms.tags.transferPlayer
import com.selvoro.globoui.components.utils.AnnotatedLabel
import com.selvoro.globoui.components.utils.GiveYourRatingSizes
import com.selvoro.globoui.components.utils.ImageSource
import com.selvoro.globoui.components.utils.withAlpha
import resources.ImageResources
import ui.theme.paletteColorTen
import ui.theme.FontFamilies.primaryFontFamily

@Composable
fun GiveYourRatingInfoSideA(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    backgroundColor: Color,
    badgeImageFormatter: ImageSource,
    iconImageFormatter: ImageSource,
    tagModifier: Modifier = Modifier,
    tag: GiveYourRatingTag = GiveYourRatingTag.Analyse,
    onTagChange: (GiveYourRatingTag) -> Unit = {},
    hideCapsule: Boolean = true,
) {
    // Read from LocalConfiguration, so a configuration change such as rotation recomposes with new
    // sizes; every dp value below is taken from these params.
    val sizes = GiveYourRatingSizes.fromConfiguration(LocalConfiguration.current)
    // Keyed on backgroundColor, so the contrast check reruns only when the color changes.
    // Luminance runs from 0 to 1: white (1.0) picks the dark text, while 0xFF333333 (about 0.03)
    // picks white. Exactly 0.5 also yields white because the test is strict.
    val textColor = remember(backgroundColor) {
        if (backgroundColor.luminance() > 0.5) Color(0xFF16181C) else Color.White
    }
    // Holds the toggled tag across recompositions. Because remember has no key, only the first tag
    // argument seeds it, and later values passed as tag are not picked up.
    val tagState = remember { mutableStateOf(tag) }

    // Rebuilt on every recomposition and shares textColor with the capsule icon, so the label and
    // the icon follow the same contrast choice.
    val capsuleText = AnnotatedLabel(
        text = "Análise",
        style = TextStyle(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = primaryFontFamily
        )
    )

    // The background is applied before padding, so the padded border is painted too; the height is
    // fixed from the size params rather than taken from the content.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .height(sizes.giveYourRatingSizeParams.containerHeight().dp)
            .fillMaxWidth()
            .padding(sizes.giveYourRatingSizeParams.containerPadding().dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Overlays the banner, the capsule and the text block, and each child places itself with
        // align. Later children draw above earlier ones, so the titles sit on top of the banner.
        Box(
            modifier = Modifier.wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The tag slot receives the caller's tagModifier with the computed size chained after
            // it, so the caller's modifiers are applied first.
            transferPlayer(
                bannerModifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(sizes.giveYourRatingSizeParams.bannerHeight().dp)
                    .fillMaxWidth(),
                bannerImage = badgeImageFormatter,
                bannerBackground = backgroundColor,
                logoModifier = Modifier.width(
                    width = sizes.giveYourRatingSizeParams.logoWidth().dp
                ),
                logoImage = iconImageFormatter,
                tagModifier = tagModifier.size(sizes.giveYourRatingSizeParams.tagSize().dp),
                glassEffectEnabled = false,
                horizontalBias = 1f,
                verticalBias = 1f,
                isLimitedScaledLogoEnabled = false,
            )

            // hideCapsule defaults to true, so callers must pass false to show the toggle; while
            // it is hidden, no interaction source is remembered.
            if (!hideCapsule) {
                val interactionSource = remember { MutableInteractionSource() }
                CapsuleTag(
                    capsuleModifier = Modifier
                        .clickable(interactionSource, null) {
                            // Two-way toggle: Analyse becomes Ratting, and any other tag falls
                            // back to Analyse, so two taps starting from Analyse return to
                            // Analyse.
                            when (tagState.value) {
                                GiveYourRatingTag.Analyse -> tagState.value =
                                    GiveYourRatingTag.Ratting

                                else -> tagState.value = GiveYourRatingTag.Analyse
                            }
                            // Called after the state write, so the callback receives the new tag
                            // rather than the one just left.
                            onTagChange(tagState.value)
                        }
                        .align(Alignment.TopEnd)
                        .width(width = sizes.giveYourRatingSizeParams.capsuleWidth().dp)
                        .height(sizes.giveYourRatingSizeParams.capsuleHeight().dp),
                    capsuleBackground = Color.paletteColorTen.withAlpha(0.2f),
                    capsuleText = capsuleText,
                    capsuleIcon = ImageResources.capsuleIcon,
                    capsuleIconColor = textColor,
                    iconModifier = Modifier
                )
            }

            // Anchored to the Box's bottom and shifted 17dp down, so the titles can extend past
            // the bottom edge of the banner.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = 17.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = textColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = primaryFontFamily,
                )
                Text(
                    text = subtitle,
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = primaryFontFamily
                )
            }
        }
    }
}
