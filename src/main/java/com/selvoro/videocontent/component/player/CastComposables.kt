package com.selvoro.videocontent.component.player

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.selvoro.videocontent.DrawableIds
import com.selvoro.videocontent.StringIds
import com.selvoro.videocontent.theme.NativeColor

@Composable
fun ArrowBackButton(onBackArrowClick: () -> Unit) {
    IconButton(
        onClick = { onBackArrowClick() },
        content = {
            Image(
                painter = painterResource(DrawableIds.baseline_arrow_back_24),
                contentDescription = stringResource(StringIds.arrow_back_icon_description),
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    )
}

@Composable
fun ChromeCastButton(click: () -> Unit, connected: Boolean) {
    // Only the painter changes with the connection state; the content description stays the same
    // in both states.
    IconButton(
        onClick = click,
        content = {
            val imagePainter: Painter = if (connected) {
                painterResource(DrawableIds.baseline_cast_connected_24)
            } else {
                painterResource(DrawableIds.baseline_cast_24)
            }
            Image(
                painter = imagePainter,
                contentDescription = stringResource(StringIds.chromecast_icon_description),
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    )
}

/**
 * Parameters run height then width, the reverse of DefaultButton, so positional callers must not
 * swap them.
 */
@Composable
fun OutlineButton(textRes: Int, height: Dp, width: Dp, click: () -> Unit) {
    // Clip is applied first, so the rounded corners also cut the white border.
    // RoundedCornerShape(10) is a percentage of the shorter side: a 40dp high button gets 4dp
    // corners.
    Button(
        onClick = { click() },
        modifier = Modifier
            .clip(RoundedCornerShape(10))
            .width(width)
            .height(height)
            .background(color = Color.Transparent, shape = RectangleShape),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent
        ),
        border = BorderStroke(2.dp, color = Color.White),
        content = {
            Text(
                text = stringResource(textRes),
                color = Color.White,
                fontSize = 14.sp
            )
        }
    )
}

/**
 * The color argument is a tenant code resolved by getTenantColor. Modifier order matters: padding
 * comes after width, so the 12dp end gap is taken from the given width. A 120dp width leaves a
 * 108dp button.
 */
@Composable
fun DefaultButton(textRes: Int, width: Dp, height: Dp, color: String, click: () -> Unit) {
    Button(
        onClick = { click() },
        modifier = Modifier
            .width(width)
            .height(height)
            .padding(end = 12.dp)
            .background(color = Color.Transparent, shape = RectangleShape)
            .clip(RoundedCornerShape(20)),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = getTenantColor(color)
        ),
        content = {
            Text(
                text = stringResource(textRes),
                color = Color.White,
                fontSize = 14.sp
            )
        }
    )
}

/**
 * Padding follows the white circle background, so the icon is drawn inside it: 46dp minus 10dp on
 * each side leaves a 26dp icon area.
 */
@Composable
fun SetCircleIcon(iconRes: Int, descriptionRes: Int) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = stringResource(descriptionRes),
        modifier = Modifier
            .size(46.dp)
            .background(color = Color.White, shape = CircleShape)
            .padding(10.dp)
    )
}

@Composable
fun SetIcon(iconRes: Int, descriptionRes: Int, size: Dp = 46.dp) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = stringResource(descriptionRes),
        modifier = Modifier
            .size(size)
    )
}

/**
 * A fixed 260dp centered width makes long titles wrap rather than widen the layout. Sizes are
 * plain ints read as sp.
 */
@Composable
fun SetTextTitle(
    small: Boolean,
    titleRes: Int,
    largeSize: Int = 14,
    smallSize: Int = 12
) {
    Text(
        text = stringResource(titleRes),
        modifier = Modifier
            .padding(top = 8.dp, bottom = 2.dp)
            .width(260.dp),
        color = Color.White,
        fontSize = if (small) smallSize.sp else largeSize.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
fun SetTextSubTitle(small: Boolean, textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .padding(top = 0.dp, bottom = 14.dp)
            .width(260.dp),
        color = Color.White,
        fontSize = if (small) 8.sp else 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

/**
 * Unlike the other helpers, text is a ready string rather than a resource id, and fontSize is an
 * int converted to sp.
 */
@Composable
fun SetIconWithTitleText(
    bold: Boolean,
    fontSize: Int,
    color: Color,
    iconRes: Int,
    iconDescriptionRes: Int,
    text: String,
    size: Dp
) {
    Row(
        modifier = Modifier
            .padding(vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SetIcon(iconRes, iconDescriptionRes, size = size)
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            color = color,
            fontSize = fontSize.sp,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * Takes a tenant code, not a color value. Both GE and GLOBOESPORTE codes map to the same ge color,
 * and any unmatched string, including an empty one, falls back to NativeColor.default instead of
 * failing.
 */
fun getTenantColor(color: String): Color {
    return when (color) {
        Tenant.GE.code -> {
            NativeColor.ge
        }
        Tenant.GLOBOESPORTE.code -> {
            NativeColor.ge
        }
        Tenant.GSHOW.code -> {
            NativeColor.gshow
        }
        Tenant.G1.code -> {
            NativeColor.g1
        }
        Tenant.RECEITAS.code -> {
            NativeColor.receitas
        }
        Tenant.CARTOLA.code -> {
            NativeColor.cartola
        }
        else -> {
            NativeColor.default
        }
    }
}
