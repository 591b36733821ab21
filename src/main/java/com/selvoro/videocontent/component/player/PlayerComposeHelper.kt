/*
 * Shared Compose building blocks for the player overlay: white centered title and subtitle text,
 * icons, buttons and a cast toggle. The text helpers shrink their font when
 * isInPictureInPictureMode is true, so callers pass the current picture-in-picture state on each
 * recomposition. Strings and drawables arrive as resource ids and are resolved inside the
 * composables, so they follow the current locale. DefaultButton picks its fill through
 * getTenantColor, which maps a tenant code string to a NativeColor value.
 */
package com.selvoro.videocontent.component.player

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.architecture.enum_.Tenant
import com.selvoro.videocontent.R
import com.selvoro.videocontent.theme.NativeColor

/**
 * The fixed 260dp width makes longer text wrap into centered lines, and the font drops from 12sp
 * to 8sp in picture-in-picture.
 */
@Composable
fun SetTextSubTitle(isInPictureInPictureMode: Boolean, @StringRes text: Int) {
    Text(
        text = stringResource(id = text),
        modifier = Modifier
            .padding(top = 0.dp, bottom = 14.dp)
            .width(260.dp),
        color = Color.White,
        fontSize = if (isInPictureInPictureMode) 8.sp else 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

/**
 * Font sizes are whole sp values; with the defaults a title is 14sp normally and 12sp in
 * picture-in-picture, and callers can override both.
 */
@Composable
fun SetTextTitle(
    isInPictureInPictureMode: Boolean,
    @StringRes text: Int,
    fontSize: Int = 14,
    fontSizePiP: Int = 12
) {
    Text(
        text = stringResource(id = text),
        modifier = Modifier
            .padding(top = 8.dp, bottom = 2.dp)
            .width(260.dp),
        color = Color.White,
        fontSize = if (isInPictureInPictureMode) fontSizePiP.sp else fontSize.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

/**
 * The 10dp padding comes after the white circle background, so the drawable is inset to 26dp
 * inside the 46dp circle.
 */
@Composable
fun SetCircleIcon(
    @DrawableRes imageId: Int,
    @StringRes contentDescription: Int
) {
    Image(
        painter = painterResource(id = imageId),
        contentDescription = stringResource(id = contentDescription),
        modifier = Modifier
            .size(46.dp)
            .background(Color.White, shape = CircleShape)
            .padding(10.dp)
    )
}

/**
 * Draws the drawable with no background at a square size, 46dp unless iconSize is given;
 * SetIconWithTitleText reuses it.
 */
@Composable
fun SetIcon(
    @DrawableRes imageId: Int,
    @StringRes contentDescription: Int,
    iconSize: Dp = 46.dp
) {
    Image(
        painter = painterResource(id = imageId),
        contentDescription = stringResource(id = contentDescription),
        modifier = Modifier.size(iconSize)
    )
}

/**
 * Unlike the other text helpers, text is an already resolved String rather than a resource id, and
 * fontBold switches between bold and normal weight.
 */
@Composable
fun SetIconWithTitleText(
    fontBold: Boolean,
    fontSize: Int,
    color: Color,
    @DrawableRes imageId: Int,
    @StringRes contentDescription: Int,
    text: String,
    iconSize: Dp
) {
    Row(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        SetIcon(
            imageId = imageId,
            contentDescription = contentDescription,
            iconSize = iconSize
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            color = color,
            fontSize = fontSize.sp,
            fontWeight = if (fontBold) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * color is a tenant code, not a color value; any code getTenantColor does not match falls back to
 * NativeColor.default.
 */
@Composable
fun DefaultButton(
    @StringRes text: Int,
    width: Dp,
    height: Dp,
    color: String,
    click: () -> Unit
) {
    // Modifier order matters: width and height set the outer size, then the 12dp end padding is
    // taken before clip, so the rounded, filled area is 12dp narrower than width.
    // RoundedCornerShape(20) is a percentage of the shorter side, so a 40dp height gives 8dp
    // corners.
    Button(
        onClick = {
            click()
        },
        modifier = Modifier
            .width(width)
            .height(height)
            .padding(end = 12.dp)
            .background(Color.Transparent, RectangleShape)
            .clip(RoundedCornerShape(20)),
        colors = ButtonDefaults.textButtonColors(backgroundColor = getTenantColor(color))
    ) {
        Text(
            text = stringResource(id = text),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

@Composable
fun OutlineButton(@StringRes text: Int, height: Dp, width: Dp, click: () -> Unit) {
    // Here clip comes first, so its 10 percent corners apply to the full width by height; a 48dp
    // tall button gets 4.8dp corners. The fill is transparent and the 2dp white border outlines
    // it.
    Button(
        onClick = {
            click()
        },
        modifier = Modifier
            .clip(RoundedCornerShape(10))
            .width(width)
            .height(height)
            .background(Color.Transparent, RectangleShape),
        colors = ButtonDefaults.textButtonColors(backgroundColor = Color.Transparent),
        border = BorderStroke(2.dp, Color.White)
    ) {
        Text(text = stringResource(id = text), color = Color.White, fontSize = 14.sp)
    }
}

/**
 * Forwards taps to onBackArrowClick and draws a white filled back arrow.
 */
@Composable
fun ArrowBackButton(
    onBackArrowClick: () -> Unit,
) {
    IconButton(
        onClick = {
            onBackArrowClick()
        },
        content = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White
            )
        }
    )
}

/**
 * isLoadingDelay only selects the icon: true shows the connected cast drawable and false the plain
 * one. Both are tinted white and sized 24dp, and click runs whatever the flag's value.
 */
@Composable
fun ChromeCastButton(
    click: () -> Unit,
    isLoadingDelay: Boolean
) {
    IconButton(
        onClick = click,
        content = {
            Image(
                painter = painterResource(
                    id = if (isLoadingDelay)
                        R.drawable.baseline_cast_connected_24
                    else R.drawable.baseline_cast_24,
                ),
                contentDescription = stringResource(id = R.string.chromecast_icon_description),
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(
                    color = Color.White
                )
            )
        }
    )
}

/**
 * Compares the given string against each Tenant code in order. GE and GLOBOESPORTE both yield
 * NativeColor.ge, and an unmatched string yields NativeColor.default.
 */
fun getTenantColor(color: String): Color {
    return when (color) {
        Tenant.GE.code -> NativeColor.ge
        Tenant.GLOBOESPORTE.code -> NativeColor.ge
        Tenant.GSHOW.code -> NativeColor.gshow
        Tenant.G1.code -> NativeColor.g1
        Tenant.RECEITAS.code -> NativeColor.receitas
        else -> NativeColor.default
    }
}
