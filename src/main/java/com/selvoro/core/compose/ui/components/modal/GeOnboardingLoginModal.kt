/*
 * Renders a Material bottom sheet that asks the user to log in, stacked from three columns: a
 * headline with an optional close icon and a Lottie animation, a list of three icon-and-text
 * benefits, and one or two full-width buttons. The caller owns the ModalBottomSheetState and
 * decides when the sheet shows; drag gestures are off, so showing and hiding go through that
 * state. isDismissible switches between two variants: when true, a close icon wired to onDismiss
 * and a subtitle appear and the refuse button is dropped; when false, the refuse button wired to
 * onRefuseClick is shown instead. isDarkMode and backgroundColor pick the colors, and the three
 * previews render the non-dismissible variant twice and the dismissible one once.
 */
package com.selvoro.core.compose.ui.components.modal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.White

import com.airbnb.lottie.LottieProperty

/**
 * Three callbacks and the sheet state have no default. onDismiss defaults to a no-op, which only
 * matters when isDismissible is true, because the close icon that calls it exists only then.
 * modifier goes to the ModalBottomSheetLayout, not to the sheet content, so it sizes the whole
 * layout, including the area behind the sheet.
 */
@Composable
@Suppress("ParameterCount")
fun GeOnboardingModalLogin(
    onLoginClick: () -> Unit,
    onRefuseClick: () -> Unit,
    onOutsideTracking: () -> Unit,
    onDismiss: () -> Unit = {},
    isDismissible: Boolean = false,
    modalSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    isDarkMode: Boolean = false,
    backgroundColor: Color = White
) {
    // The composition loads from the raw resource and is null until it is ready. LottieAnimation
    // draws nothing for a null composition, so the 120dp slot stays empty for the first frames
    // instead of failing.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.onboarding_animation_modal)
    )

    // sheetGesturesEnabled = false stops the user from dragging the sheet. The same
    // backgroundColor goes to the sheet and to each of its three columns, so they read as one
    // surface under the rounded top corners; the columns pad 24dp, 16dp and 24dp horizontally. The
    // content slot behind the sheet emits no UI. It only calls onOutsideTracking, which runs each
    // time that slot composes, not when the user taps it.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Weight 1f makes the headline fill the width left after the 40dp close icon
                    // and wrap, instead of pushing the icon out. When isDismissible is false there
                    // is no icon, so the headline takes the full row. In dark mode it uses the
                    // theme's strongest surface color; otherwise it uses Green120.
                    Text(
                        text = "Entre com sua Conta Globo e deixe o ge com a sua cara!",
                        modifier = Modifier.weight(1f),
                        color = if (isDarkMode) Dark.surfaceThemeStrongest else Green120,
                        fontSize = 24.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.84).sp,
                        lineHeight = 28.sp
                    )

                    if (isDismissible) {
                        // Only the dismissible variant gets a close control. The
                        // MutableInteractionSource is remembered so it survives recomposition, and
                        // indication = null means a tap shows no ripple. offset comes last in the
                        // chain and nudges the glyph 10dp right and 5dp up. The tint is Green120
                        // in both light and dark mode.
                        Icon(
                            imageVector = ImageVector.vectorResource(com.selvoro.video.player.R.drawable.ic_baseline_close_24),
                            contentDescription = "Botão Fechar",
                            modifier = Modifier
                                .size(40.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onDismiss
                                )
                                .offset(x = 10.dp, y = (-5).dp),
                            tint = Green120
                        )
                    }
                }

                Spacer(modifier = Modifier.height(0.dp))

                // The subtitle appears only in the dismissible variant and is followed by its own
                // 16dp gap. Together with the 14dp spacer below this block, that leaves 30dp above
                // the animation, against 14dp when the subtitle is hidden.
                if (isDismissible) {
                    Text(
                        text =
                            "Escolha seus times, esportes e campeonatos " +
                                "favoritos para uma experiência personalizada.",
                        modifier = Modifier,
                        color = if (isDarkMode) Color.White else Color.Black,
                        fontSize = 16.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.07).sp,
                        overflow = TextOverflow.Ellipsis,
                        lineHeight = 20.sp
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                Spacer(modifier = Modifier.height(14.dp))

                // Recolors the animation's solid layer to match the sheet background
                val dynamicProperty = rememberLottieDynamicProperties(
                    rememberLottieDynamicProperty(
                        LottieProperty.COLOR,
                        backgroundColor.toArgb(),
                        "White Solid 1"
                    )
                )

                // This decorative animation is 120dp tall and fills the width. invisibleToUser
                // hides it from accessibility services, and with no iterations argument it plays
                // through once. The recolor from the dynamic property above only takes effect
                // where a layer in the animation matches the given keypath.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .height(120.dp)
                        .fillMaxWidth()
                        .semantics { invisibleToUser() },
                    dynamicProperties = dynamicProperty
                )

                Spacer(modifier = Modifier.height(0.dp))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text =
                            buildAnnotatedString {
                                append("Entrando grátis com sua ")
                                // Only the middle segment is bold. The trailing space sits inside
                                // the bold span, so the plain text that follows stays separated.
                                // The span repeats the 16sp size and the font family, so only the
                                // weight differs from the surrounding text.
                                withStyle(
                                    style =
                                        SpanStyle(
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = GlobotipoFamily
                                        )
                                ) {
                                    append("Conta Globo ")
                                }
                                append("você tem:")
                            },
                        color = if (isDarkMode) Color.White else Color.Black,
                        fontSize = 16.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 24.sp
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The benefit icons are decorative: contentDescription is null and the
                    // semantics hide them, so screen readers announce only the text beside each
                    // icon.
                    Image(
                        painter = painterResource(R.drawable.ic_personalization),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .semantics { invisibleToUser() },
                        colorFilter = if (isDarkMode) {
                            // In dark mode the icon is tinted with the theme's strongest surface
                            // color. In light mode a null filter keeps the drawable's own colors.
                            // The two rows below follow the same rule.
                            ColorFilter.tint(Dark.surfaceThemeStrongest)
                        } else {
                            null
                        }
                    )

                    // This text is padded 8dp from its icon and capped at three lines, ending in
                    // an ellipsis when longer. The next benefit row uses the same style.
                    Text(
                        text =
                            "Personalização e notificações indo além do time do coração: " +
                                "mais times, esportes e campeonatos favoritos",
                        modifier = Modifier.padding(start = 8.dp),
                        color = if (isDarkMode) Color.White else Color.Black,
                        fontSize = 14.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.07).sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        lineHeight = 20.sp
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_phone),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .semantics { invisibleToUser() },
                        colorFilter = if (isDarkMode) {
                            ColorFilter.tint(Dark.surfaceThemeStrongest)
                        } else {
                            null
                        }
                    )
                    Text(
                        text = "Preferências salvas e em todos os dispositivos",
                        modifier = Modifier.padding(start = 8.dp),
                        color = if (isDarkMode) Color.White else Color.Black,
                        fontSize = 14.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.07).sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        lineHeight = 20.sp
                    )
                }

                // Spacer.size sets both width and height to 16dp. Inside this Column only the
                // height matters, so the gap is the same 16dp as between the rows above.
                Spacer(modifier = Modifier.size(16.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_live_tv),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .semantics { invisibleToUser() },
                        colorFilter = if (isDarkMode) {
                            ColorFilter.tint(Dark.surfaceThemeStrongest)
                        } else {
                            null
                        }
                    )
                    // Unlike the two benefit texts above, this one sets no overflow. Text past
                    // three lines is therefore cut off by Text's default clipping rather than
                    // ending in an ellipsis.
                    Text(
                        text = "Acesso a transmissões gratuitas",
                        modifier = Modifier.padding(start = 8.dp),
                        color = if (isDarkMode) Color.White else Color.Black,
                        fontSize = 14.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = (-0.07).sp,
                        maxLines = 3,
                        lineHeight = 20.sp
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(horizontal = 24.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This primary action appears in both variants. The button fill and label color
                // swap with isDarkMode so the label stays readable: black on the strongest surface
                // color in dark mode, and White on Green120 in light mode.
                Button(
                    onClick = { onLoginClick() },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(64.dp),
                    interactionSource = remember { MutableInteractionSource() },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (isDarkMode) {
                            Dark.surfaceThemeStrongest
                        } else {
                            Green120
                        }
                    )
                ) {
                    Text(
                        text = "Entrar e salvar preferências",
                        color = if (isDarkMode) Color.Black else White,
                        fontSize = 20.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.5).sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        lineHeight = 24.sp
                    )
                }

                // In the dismissible variant nothing follows this 8dp gap, so it becomes the only
                // bottom spacing below the login button.
                Spacer(modifier = Modifier.height(8.dp))

                // For any value of isDismissible, exactly one of this button and the close icon is
                // shown. The border and the label share one color while the fill differs, so this
                // button reads as secondary to the filled login button above.
                if (!isDismissible) {
                    Button(
                        onClick = { onRefuseClick() },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(64.dp),
                        interactionSource = remember { MutableInteractionSource() },
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(
                            2.dp,
                            if (isDarkMode) Dark.surfaceThemeStrongest else Green120
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (isDarkMode) {
                                Dark.surfaceNeutralLighter
                            } else {
                                White
                            }
                        )
                    ) {
                        Text(
                            text = "Continuar sem conta",
                            color = if (isDarkMode) {
                                Dark.surfaceThemeStrongest
                            } else {
                                Green120
                            },
                            fontSize = 20.sp,
                            fontFamily = GlobotipoFamily,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-0.5).sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                    }

                    // This 12dp gap sits below the refuse button. The third column has no vertical
                    // padding, so this spacer is its only bottom spacing in the non-dismissible
                    // variant.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        },
        modifier = modifier,
        sheetState = modalSheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        sheetBackgroundColor = backgroundColor
    ) {
        // The screen behind the sheet only reports the tracking callback
        onOutsideTracking()
    }
}

/**
 * Light, non-dismissible variant with the sheet forced open. confirmValueChange returning false
 * rejects every state change, so the Expanded sheet cannot be hidden while previewing.
 */
@Preview
@Composable
private fun GeOnboardingModalLoginPreview() {
    GeOnboardingModalLogin(
        onLoginClick = {},
        onRefuseClick = {},
        onOutsideTracking = {},
        isDismissible = false,
        modalSheetState =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Expanded,
                confirmValueChange = { false },
                skipHalfExpanded = false
            ),
        isDarkMode = false
    )
}

/**
 * Same arguments as the first preview except isDarkMode, which is left at its default of false. It
 * therefore renders the same light, non-dismissible layout.
 */
@Preview
@Composable
private fun GeOnboardingModalLoginPreviewAbExperiment() {
    GeOnboardingModalLogin(
        onLoginClick = {},
        onRefuseClick = {},
        onOutsideTracking = {},
        isDismissible = false,
        modalSheetState =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Expanded,
                confirmValueChange = { false },
                skipHalfExpanded = false
            )
    )
}

/**
 * Dismissible variant: it shows the close icon and subtitle and drops the refuse button. onDismiss
 * keeps its no-op default, so tapping the close icon does nothing here.
 */
@Preview
@Composable
private fun GeOnboardingModalLoginPreviewMC() {
    GeOnboardingModalLogin(
        onLoginClick = {},
        onRefuseClick = {},
        onOutsideTracking = {},
        isDismissible = true,
        modalSheetState =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Expanded,
                confirmValueChange = { false },
                skipHalfExpanded = false
            )
    )
}
