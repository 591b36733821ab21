/*
 * Draws a login prompt as a bottom sheet that is already open when it first appears and cannot be
 * dragged away. The sheet lists three benefits, each with an icon, above two full-width buttons.
 * Apart from the sheet state, the composable keeps no state. A tap on either button only calls the
 * lambda the caller passed in, so closing the sheet or moving to another screen is up to the
 * caller. A preview renders it with empty callbacks.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.GreenCup
import com.selvoro.compose.ui.theme.GreenPersonalization
import com.selvoro.core.compose.ui.theme.White

/**
 * The opt-in is needed because ModalBottomSheetLayout and its sheet state are marked
 * ExperimentalMaterialApi in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetLogin(
    onLoginClick: () -> Unit,
    onRefuseClick: () -> Unit
) {
    // Starting at Expanded makes the sheet visible on the first frame with no show call, and
    // skipHalfExpanded stops it from settling halfway. The state stays local and nothing here
    // calls show or hide, so it stays Expanded while this composable is on screen.
    val state: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )

    // With gestures disabled, the user cannot swipe the sheet down. The transparent sheet
    // background hides the full-size outer column, so only the white card below is seen. The
    // trailing content lambda is empty, so nothing is drawn behind the sheet.
    ModalBottomSheetLayout(
        sheetState = state,
        sheetGesturesEnabled = false,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) takes whatever height the card leaves in the fillMaxSize column,
                // which pushes the card to the bottom. For example, an 800dp sheet with a 400dp
                // card gives this spacer 400dp.
                Spacer(modifier = Modifier.weight(1f))
                // background comes before padding, so the white rounded fill also covers the 24dp
                // padding. If the order were reversed, the fill would be inset and the text would
                // sit flush against its edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The headline shares GreenPersonalization with the primary button, which
                    // keeps the title and the main action the same colour.
                    Text(
                        text = "Entre com sua Conta Exemplo e deixe o app com a sua cara!",
                        color = GreenPersonalization,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily
                    )
                    // The gap under the headline is 16dp, while the benefit rows are only 8dp
                    // apart, which keeps the title apart from the list.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each benefit row has the same layout: an icon, then text pushed 14dp to the
                    // right, centred on the icon's height.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_personalization),
                            contentDescription = "imagem de um telefone"
                        )
                        // No maxLines is set, so a long line wraps instead of being cut off. The
                        // ellipsis shows only if the text runs out of height.
                        Text(
                            text = "Personalização de conteúdo e notificações",
                            modifier = Modifier.padding(start = 14.dp),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            overflow = TextOverflow.Ellipsis,

                            )
                    }
                    // size(8.dp) sets both width and height to 8dp. Inside a Column only the
                    // height counts, so the gap matches the height(8.dp) spacers.
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_phone),
                            contentDescription = "imagem de um telefone"
                        )
                        Text(
                            text = "Preferências salvas e em todos os dispositivos",
                            modifier = Modifier.padding(start = 14.dp),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            overflow = TextOverflow.Ellipsis,

                            )
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_live_tv),
                            contentDescription = "imagem de uma televisão"
                        )
                        Text(
                            text = "Acesso a transmissões gratuitas",
                            modifier = Modifier.padding(start = 14.dp),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily
                        )
                    }
                    // The 24dp gap before the buttons is the largest in the card, which separates
                    // the actions from the benefit list.
                    Spacer(modifier = Modifier.height(24.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The primary action is filled with GreenPersonalization and has white
                        // text. wrapContentHeight plus the 8.dp vertical text padding sets its
                        // height.
                        Button(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            onClick = onLoginClick,
                            interactionSource = remember { MutableInteractionSource() },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = GreenPersonalization
                            )
                        ) {
                            // The 8dp vertical padding is on the label inside the button's
                            // content, so it adds to the button's own minimum height.
                            Text(
                                modifier = Modifier.padding(vertical = 8.dp),
                                text = "Entrar ou cadastrar",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = GlobotipoFamily,
                                color = Color.White
                            )
                        }
                        // The two buttons are 8dp apart and both fill the width, so they stack at
                        // the same width.
                        Spacer(modifier = Modifier.height(8.dp))
                        // The secondary action reverses the primary style: a white fill with a
                        // 2.dp GreenCup border and GreenCup text.
                        Button(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            onClick = onRefuseClick,
                            interactionSource = remember { MutableInteractionSource() },
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(2.dp, GreenCup),
                            colors = ButtonDefaults.buttonColors(backgroundColor = White)
                        ) {
                            // Only the label and border show GreenCup, and the fill stays White,
                            // so this button reads as the weaker choice.
                            Text(
                                modifier = Modifier.padding(vertical = 8.dp),
                                text = "Agora não",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = GlobotipoFamily,
                                color = GreenCup
                            )
                        }
                    }
                }

            }
        }) {
    }
}

/**
 * The preview shows the sheet fully open, because the state starts at Expanded and needs no
 * animation.
 */
@Preview
@Composable
private fun ModalBottomSheetLoginPreview() {
    // The empty lambdas make both buttons do nothing when tapped, which is all a static preview
    // needs.
    ModalBottomSheetLogin(onLoginClick = { }, onRefuseClick = { })
}
