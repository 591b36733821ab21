/*
 * Shows a login prompt inside a Material modal bottom sheet that starts fully expanded and has
 * drag gestures turned off. Inside the sheet, a weighted spacer pushes a white card with rounded
 * top corners to the bottom of the screen. The card holds a headline, three icon-and-text benefit
 * rows and two full-width buttons. The buttons only forward clicks to onLoginClick and
 * onRefuseClick, and neither one changes the sheet state, so the caller decides what each click
 * does. The only state kept here is the remembered sheet state and one interaction source per
 * button.
 */
package com.selvoro.core.compose.ui.components.modal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong
import com.selvoro.core.compose.ui.theme.White

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetLogin(
    onLoginClick: () -> Unit,
    onRefuseClick: () -> Unit
) {
    // Starting at Expanded shows the sheet fully on the first frame instead of animating it in
    // from Hidden. Because skipHalfExpanded is true, any later settling goes only between Hidden
    // and Expanded. Since the state is remembered, its current value survives recomposition.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    // The sheet background is transparent, so the only white area is the inner card and the space
    // above it stays see-through. The content slot is empty, so this layout draws only the sheet
    // and its scrim.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The weight makes this spacer take all height the card does not use, which keeps
                // the card at the bottom. For example, in an 800dp sheet with a 420dp card, the
                // spacer gets 380dp.
                Spacer(modifier = Modifier.weight(1f))
                // Only the top corners are rounded (16dp) because the bottom edge meets the bottom
                // of the screen. Padding comes after background, so the 24dp inset falls inside
                // the white area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        )
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The headline sets no maxLines or overflow, so it wraps over as many lines as
                    // it needs.
                    Text(
                        text = "Entre com sua Conta Exemplo e deixe o ExemploApp com a sua cara!",
                        color = Green120,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each benefit row is an icon followed by text with a 14dp start gap. All
                    // three rows repeat this layout, so a change in spacing or style has to be
                    // made in each row.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_personalization),
                            contentDescription = "imagem de um telefone"
                        )
                        // No maxLines is set, so the text still wraps. The ellipsis shows only if
                        // the row runs out of room.
                        Text(
                            modifier = Modifier.padding(start = 14.dp),
                            text = "Personalização de conteúdo e notificações",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // size sets 8dp in both directions, but inside a Column only the height
                    // counts, so this matches the height(8.dp) spacers.
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_phone),
                            contentDescription = "imagem de um telefone"
                        )
                        Text(
                            modifier = Modifier.padding(start = 14.dp),
                            text = "Preferências salvas e em todos os dispositivos",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_live_tv),
                            contentDescription = "imagem de uma televisão"
                        )
                        Text(
                            modifier = Modifier.padding(start = 14.dp),
                            text = "Acesso a transmissões gratuitas",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                        )
                    }
                    // A 24dp gap separates the benefit rows from the buttons.
                    Spacer(modifier = Modifier.height(24.dp))
                    Column {
                        // Remembering the source keeps press and focus state across recomposition.
                        // Each button has its own source, so pressing one does not show feedback
                        // on the other.
                        val loginSource = remember { MutableInteractionSource() }
                        // The login button has a solid Green120 fill, 8dp corners and full width.
                        // Its click goes straight to onLoginClick, and the sheet is not hidden
                        // here.
                        Button(
                            onClick = onLoginClick,
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            interactionSource = loginSource,
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Green120
                            ),
                            content = {}
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        val refuseSource = remember { MutableInteractionSource() }
                        // The refuse button has the same shape and width as the login button but a
                        // white fill and a 2dp GreenSurfaceThemeStrong border, so the two stack as
                        // a filled and outlined pair. Its click goes straight to onRefuseClick.
                        Button(
                            onClick = onRefuseClick,
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            interactionSource = refuseSource,
                            border = BorderStroke(
                                width = 2.dp,
                                color = GreenSurfaceThemeStrong
                            ),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = White
                            ),
                            content = {}
                        )
                    }
                }
            }
        },
        sheetState = state,
        sheetGesturesEnabled = false,
        sheetBackgroundColor = Color.Transparent,
        content = {},
    )
}

/**
 * The preview uses no-op callbacks. Because the sheet starts Expanded, the preview shows the card
 * at once.
 */
@Preview
@Composable
private fun ModalBottomSheetLoginPreview() {
    ModalBottomSheetLogin(
        onLoginClick = {},
        onRefuseClick = {}
    )
}
