/*
 * Draws a full-height green permission prompt that stacks an image, a title, an optional subtitle,
 * two 288dp buttons and a footer note in one centered column. The caller supplies every string,
 * the drawable and both click callbacks, so the screen keeps no state and only forwards taps. The
 * preview fills it with sample notification-prompt text.
 */
package com.selvoro.personalization.ui.permission

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.personalization.R

/**
 * A null subtitle removes the subtitle text and both of its spacers, while bottomInfo is always
 * drawn, so callers must pass a footer string even when they have none.
 */
@Composable
fun PermissionScreen(
    @DrawableRes imageRes: Int,
    title: String,
    subtitle: String? = null,
    primaryButtonText: String,
    secondaryButtonText: String,
    bottomInfo: String,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // The Box keeps the whole column centered on both axes inside the full available height, and
    // the green background covers that area behind the content.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(Green120),
        contentAlignment = Alignment.Center
    ) {
        // The column has no height modifier and wraps its children, so the visible gaps come from
        // the explicit Spacers below rather than from SpaceAround.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is a fixed string, so screen readers announce the same text
            // whatever drawable imageRes points to.
            Image(
                painter = painterResource(imageRes),
                contentDescription = "tela de notificações"
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = title,
                modifier = Modifier.width(288.dp),
                color = White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
            // Spacing changes with the subtitle: without it the title sits 32dp above the primary
            // button, and with it the gap becomes 4dp + subtitle height + 16dp + 32dp, which is
            // 52dp of spacers alone.
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    modifier = Modifier.width(288.dp),
                    color = White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            Spacer(modifier = Modifier.height(32.dp))
            // The primary button is filled white with green text, and the secondary one below
            // reverses this with a green fill and a 2dp white border, so the two read as filled
            // and outlined choices.
            Button(
                onClick = { onPrimaryButtonClick() },
                modifier = Modifier
                    .width(288.dp)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(8),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White
                )
            ) {
                // With one line and an ellipsis, a long label is cut off instead of making the
                // button taller.
                Text(
                    text = primaryButtonText,
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    color = Green120,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Button(
                onClick = { onSecondaryButtonClick() },
                modifier = Modifier
                    .width(288.dp)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(8),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Green120
                ),
                border = BorderStroke(2.dp, Color.White)
            ) {
                Text(
                    text = secondaryButtonText,
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The 48dp gap separates the footer from the buttons, and its 276dp width keeps the
            // note slightly narrower than the 288dp buttons.
            Spacer(modifier = Modifier.height(48.dp))
            Text(
                text = bottomInfo,
                modifier = Modifier.width(276.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GlobotipoFamily,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * Studio-only preview with empty callbacks, so its buttons do nothing.
 */
@Preview
@Composable
fun PermissionPreview() {
    PermissionScreen(
        imageRes = R.drawable.notification,
        title = "Habilite as notificações",
        subtitle = "Receba novidades sobre o esporte mundial, seu time, jogos na agenda e muito mais.",
        primaryButtonText = "Habilitar notificações",
        secondaryButtonText = "Agora não",
        bottomInfo = "Você pode configurar suas notificações a qualquer momento em Ajustes.",
        onPrimaryButtonClick = {},
        onSecondaryButtonClick = {}
    )
}
