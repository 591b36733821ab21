/*
 * Draws a login prompt as a modal bottom sheet with three layout variants, picked by two Boolean
 * flags. The caller owns the sheet state and every click callback, and the composable only reads
 * them. The flags change the Lottie animation height, the spacing, whether a close icon and a
 * description paragraph appear, whether a three-row benefits list appears, and whether a second
 * refuse button is shown. The three preview functions at the end render each variant with a sheet
 * held open.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GreenPersonalization
import com.selvoro.core.compose.ui.theme.White

/**
 * Every visual choice is made from mcLayoutVersion and abExperimentLayoutVersion at composition
 * time, and nothing is stored locally apart from the loaded animation and the interaction sources.
 * Both flags may be true: the close icon, the description and the hidden refuse button follow the
 * MC rules, while the zero spacings and the zero bottom margin follow the AB rules. onCloseClick
 * defaults to a no-op because it is only reachable when mcLayoutVersion shows the close icon.
 */
@Composable
fun GeOnboardingModalLogin(
    onLoginClick: () -> Unit,
    onRefuseClick: () -> Unit,
    onOutsideTracking: () -> Unit,
    onCloseClick: () -> Unit = {},
    mcLayoutVersion: Boolean = false,
    abExperimentLayoutVersion: Boolean = false,
    modalSheetState: ModalBottomSheetState,
) {
    // The composition loads asynchronously from a raw resource, and the delegated value may be
    // null until loading finishes; LottieAnimation accepts that null.
    val animationComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.onboarding_animation_modal),
    )

    val default = 160.dp
    // Either flag shrinks the animation from 160.dp to 120.dp, and only the default layout keeps
    // the full 160.dp height.
    val lottieAnimationSize = if (mcLayoutVersion || abExperimentLayoutVersion) {
        default - 40.dp
    } else {
        default
    }
    val defaultDp = 24.dp
    // Used as the vertical padding of the button column, so with the AB flag the buttons sit flush
    // against the sheet's top and bottom edges instead of having 24.dp above and below.
    val bottomMargin =
        if (abExperimentLayoutVersion) {
            0.dp
        } else {
            defaultDp
        }

    // sheetContent is a ColumnScope, so the header column, the optional benefits column and the
    // button column stack vertically inside one sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title takes weight 1f, so when the close icon is present the title wraps
                // within whatever width is left after the fixed 40.dp icon.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "Entre com sua Conta Globo e deixe o ge com a sua cara!",
                        color = GreenPersonalization,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        fontSize = 24.sp,
                        letterSpacing = (-0.84).sp,
                        lineHeight = 28.sp,
                    )

                    // The close icon is the only route to onCloseClick, and it exists only in the
                    // MC layout.
                    if (mcLayoutVersion) {
                        val closeButtonContentDescription = "Botão Fechar"
                        val icon = ImageVector.vectorResource(com.selvoro.core.R.drawable.ic_close_onboarding)

                        // indication = null together with a remembered interaction source makes
                        // the icon clickable with no ripple; the offset nudges it 10.dp right and
                        // 5.dp up from its row slot.
                        Icon(
                            imageVector = icon,
                            contentDescription = closeButtonContentDescription,
                            tint = GreenPersonalization,
                            modifier = Modifier
                                .size(40.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onCloseClick,
                                )
                                .offset(
                                    x = 10.dp,
                                    y = -5.dp,
                                ),
                        )
                    }
                }

                // The spacings between the title and the animation add up per variant. Default
                // gives 16 + 0 = 16.dp. MC gives 16, then the description, then 16, then 0. AB
                // gives 0 + 14 = 14.dp.
                val defaultSpacing = if (abExperimentLayoutVersion) 0.dp else 16.dp
                Spacer(modifier = Modifier.height(defaultSpacing))

                // The description paragraph is shown only in the MC layout and is followed by its
                // own 16.dp gap.
                if (mcLayoutVersion) {
                    val description = "Escolha seus times, esportes e campeonatos favoritos para uma experiência personalizada."

                    Text(
                        text = description,
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GlobotipoFamily,
                        fontSize = 16.sp,
                        letterSpacing = (-0.07).sp,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // This spacer is nonzero only under the AB flag, and it takes the place of the
                // 16.dp gap that the earlier spacer drops in that case.
                val abDefaultSpacing = if (abExperimentLayoutVersion) 14.dp else 0.dp
                Spacer(modifier = Modifier.height(abDefaultSpacing))

                LottieAnimation(
                    composition = animationComposition,
                    modifier = Modifier
                        .height(lottieAnimationSize)
                        .semantics(mergeDescendants = false) {
                            // The animation carries its own semantics description so screen
                            // readers announce it, and mergeDescendants = false keeps that
                            // description from absorbing child nodes.
                            contentDescription = "Versão 2.0 - Personalização"
                        },
                )

                // Under the AB flag the animation touches the following content, while the other
                // layouts keep 16.dp below it.
                Spacer(
                    modifier = Modifier.height(
                        if (abExperimentLayoutVersion) {
                            0.dp
                        } else {
                            16.dp
                        },
                    ),
                )
            }

            if (!mcLayoutVersion && !abExperimentLayoutVersion) {
                // The benefits list renders only when both flags are false, so the default layout
                // is the tallest of the three. It uses 16.dp side padding rather than the 24.dp of
                // the other columns.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The annotated string bolds only the middle span. The outer Text supplies
                        // the normal weight, the size and the line height for the rest.
                        Text(
                            text = buildAnnotatedString {
                                append("Entrando grátis com sua ")
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = GlobotipoFamily,
                                        fontSize = 16.sp,
                                    ),
                                ) {
                                    append("Conta Globo ")
                                }
                                append("você tem:")
                            },
                            color = Color.Black,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // contentDescription is null on the Image, but the semantics modifier
                        // still sets a description. The icon therefore stays announced even though
                        // the Image parameter is empty, and the same pattern repeats for the other
                        // two icons.
                        Image(
                            painter = painterResource(R.drawable.ic_personalization),
                            modifier = Modifier
                                .size(24.dp)
                                .semantics(mergeDescendants = false) {
                                    contentDescription = "Ícone Personalização"
                                },
                            contentDescription = null,
                        )
                        Text(
                            text = "Personalização e notificações indo além do time do coração: mais times, esportes e campeonatos favoritos",
                            color = Color.Black,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            fontSize = 14.sp,
                            letterSpacing = (-0.07).sp,
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_phone),
                            modifier = Modifier
                                .size(24.dp)
                                .semantics(mergeDescendants = false) {
                                    contentDescription = "Ícone Celular"
                                },
                            contentDescription = null,
                        )
                        Text(
                            text = "Preferências salvas e em todos os dispositivos",
                            color = Color.Black,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            fontSize = 14.sp,
                            letterSpacing = (-0.07).sp,
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    }
                    // Modifier.size here sets both width and height to 16.dp; inside a Column only
                    // the height affects the gap, so it matches the other 16.dp spacers.
                    Spacer(modifier = Modifier.size(16.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_live_tv),
                            modifier = Modifier
                                .size(24.dp)
                                .semantics(mergeDescendants = false) {
                                    contentDescription = "Ícone Live TV"
                                },
                            contentDescription = null,
                        )
                        Text(
                            text = "Acesso a transmissões gratuitas",
                            color = Color.Black,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            fontSize = 14.sp,
                            letterSpacing = (-0.07).sp,
                            lineHeight = 20.sp,
                            maxLines = 3,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = bottomMargin),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The primary button always shows in every variant and calls onLoginClick. Its
                // remembered interaction source is kept across recompositions, so its press state
                // is not reset.
                Button(
                    onClick = onLoginClick,
                    colors = ButtonDefaults.buttonColors(backgroundColor = GreenPersonalization),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    interactionSource = remember { MutableInteractionSource() },
                    shape = RoundedCornerShape(8.dp),
                ) {
                    // The label content is delegated and receives only the AB flag, so the button
                    // text can differ by variant while the button shell stays the same.
                    confirmButtonContent(abExperimentLayoutVersion = abExperimentLayoutVersion)
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The MC layout has no refuse button and relies on the close icon instead. The
                // default and AB layouts show an outlined white button that calls onRefuseClick.
                if (!mcLayoutVersion) {
                    Button(
                        onClick = onRefuseClick,
                        border = BorderStroke(2.dp, GreenPersonalization),
                        colors = ButtonDefaults.buttonColors(backgroundColor = White),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp),
                        interactionSource = remember { MutableInteractionSource() },
                        shape = RoundedCornerShape(8.dp),
                    ) {
                        refuseButtonContent(abExperimentLayoutVersion = abExperimentLayoutVersion)
                    }

                    // Only the AB layout adds 12.dp below the refuse button, which partly makes up
                    // for its bottomMargin of 0.dp.
                    Spacer(modifier = Modifier.height(if (abExperimentLayoutVersion) 12.dp else 0.dp))
                }
            }
        },
        sheetState = modalSheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = White,
    ) {
        // This lambda is the screen content behind the sheet. Calling onOutsideTracking directly
        // in it means the callback runs each time that content composes, not on a user action.
        // sheetGesturesEnabled = false above stops the user from dragging the sheet closed, so the
        // sheet can only be closed through modalSheetState.
        onOutsideTracking()
    }
}

/**
 * Renders the default layout with both flags false, showing the benefits list and both buttons.
 */
@Composable
@Preview
private fun GeOnboardingModalLoginPreview() {
    // confirmValueChange rejects Hidden, so the preview sheet starts Expanded and cannot be
    // dismissed, which keeps the content visible in the preview.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { it != ModalBottomSheetValue.Hidden },
        skipHalfExpanded = false,
    )

    GeOnboardingModalLogin(
        onLoginClick = { },
        onRefuseClick = { },
        onOutsideTracking = { },
        modalSheetState = modalSheetState,
    )
}

/**
 * Renders the AB variant, with the smaller animation, the tight spacing, both buttons and no
 * benefits list.
 */
@Composable
@Preview
private fun GeOnboardingModalLoginPreviewAbExperiment() {
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { it != ModalBottomSheetValue.Hidden },
        skipHalfExpanded = false,
    )

    GeOnboardingModalLogin(
        onLoginClick = { },
        onRefuseClick = { },
        onOutsideTracking = { },
        abExperimentLayoutVersion = true,
        modalSheetState = modalSheetState,
    )
}

/**
 * Renders the MC variant, with the close icon, the description paragraph and only the login
 * button.
 */
@Composable
@Preview
private fun GeOnboardingModalLoginPreviewMC() {
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { it != ModalBottomSheetValue.Hidden },
        skipHalfExpanded = false,
    )

    GeOnboardingModalLogin(
        onLoginClick = { },
        onRefuseClick = { },
        onOutsideTracking = { },
        mcLayoutVersion = true,
        modalSheetState = modalSheetState,
    )
}
