/*
 * Draws a bottom sheet with a bold title, an optional decorative image, an optional HTML-formatted
 * description and up to two full-width buttons. The caller owns the ModalBottomSheetState, so the
 * caller decides whether the sheet is shown, and this code never opens or closes it. Each optional
 * part is added only when its argument is non-null. The three previews show common combinations
 * and keep the sheet pinned open.
 */
package com.selvoro.core.compose.ui.components

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selvoro.core.compose.extensions.toAnnotatedString
import com.selvoro.core.R
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.Gray
import com.selvoro.compose.ui.theme.GreenPersonalization
import com.selvoro.core.compose.ui.theme.White

/**
 * Lays the optional parts out in a fixed order in one column: title, image, description, primary
 * button, secondary button. Spacer heights change with which parts are present. Button clicks are
 * only forwarded to the callbacks, so any hiding of the sheet after a click must be done by the
 * caller through modalSheetState. onOutsideTracking runs from the layout's content slot, which
 * holds nothing else.
 */
@ExperimentalMaterialApi
@Composable
fun GeModalBottomSheet(
    title: String,
    description: String? = null,
    @DrawableRes imageResId: Int? = null,
    buttonScale: ButtonScale = ButtonScale.MEDIUM,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    onOutsideTracking: () -> Unit,
    modalSheetState: ModalBottomSheetState
) {
    // Only the top corners are rounded because the sheet rises from the bottom edge of the screen.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetContent = {
            Column(modifier = Modifier.padding(vertical = 24.dp)) {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = GreenPersonalization,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 28.sp,
                )
                // The image is decorative: a null contentDescription together with invisibleToUser
                // keeps accessibility services from announcing it.
                if (imageResId != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { invisibleToUser() },
                    )
                }
                if (description != null) {
                    // The gap above the description depends on what precedes it: 16dp after an
                    // image, but only 4dp directly under the title. For example, with no image the
                    // order is title, 4dp, description.
                    Spacer(modifier = Modifier.height(if (imageResId != null) 16.dp else 4.dp))
                    // The description is parsed as HTML in compact mode. Markup such as bold tags
                    // becomes styling, and a literal "<" in plain text must be escaped. The result
                    // is converted with toAnnotatedString so that Compose Text can draw it.
                    val spannable = SpannableStringBuilder(description)
                    val htmlString = HtmlCompat.fromHtml(spannable.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    Text(
                        text = htmlString.toAnnotatedString(),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Gray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 24.sp,
                    )
                }
                // The 16dp gap separates the primary button from whatever sits above it: the
                // title, the image or the description.
                if (primaryButtonText != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    GeButton(
                        primaryButtonText,
                        onClick = onPrimaryButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.PRIMARY,
                        scale = buttonScale,
                    )
                }
                // Only 8dp separates the two buttons when both are given. With no primary button,
                // the secondary button sits 8dp below the last element above it.
                if (secondaryButtonText != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    GeButton(
                        secondaryButtonText,
                        onClick = onSecondaryButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.SECONDARY,
                        scale = buttonScale,
                    )
                }
                // This 32dp spacer adds to the column's 24dp vertical padding, leaving 56dp below
                // the last element.
                Spacer(modifier = Modifier.height(32.dp))
            }
        },
        sheetShape = shape,
        sheetBackgroundColor = White,
        content = {
            // Runs once as the content enters the composition, not again on each recomposition.
            LaunchedEffect(Unit) { onOutsideTracking() }
        }
    )
}

/**
 * The confirmValueChange lambda rejects every state change, so a swipe or scrim tap cannot leave
 * Expanded and the preview always shows the open sheet.
 */
@ExperimentalMaterialApi
@Preview
@Composable
private fun ModalSheetPreview() {
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = {
            false
        },
        skipHalfExpanded = false,
    )
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        description = "Suas preferências ainda não estão salvas.",
        imageResId = R.drawable.frame_modal,
        primaryButtonText = "Continuar personalizando",
        secondaryButtonText = "Fazer isso depois",
        onOutsideTracking = {},
        modalSheetState = modalSheetState
    )
}

/**
 * With no description or image, the primary button follows the title after its 16dp gap.
 */
@ExperimentalMaterialApi
@Preview
@Composable
private fun ModalSheetWithoutDescriptionPreview() {
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = {
            false
        },
        skipHalfExpanded = false,
    )
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        primaryButtonText = "Continuar personalizando",
        secondaryButtonText = "Fazer isso depois",
        onOutsideTracking = {},
        modalSheetState = modalSheetState
    )
}

/**
 * With no secondary button and no image, the layout is title, 4dp, description, 16dp, primary
 * button, then the trailing space.
 */
@ExperimentalMaterialApi
@Preview
@Composable
private fun ModalSheetWithoutSecondaryButtonPreview() {
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = {
            false
        },
        skipHalfExpanded = false,
    )
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        description = "Suas preferências ainda não estão salvas.",
        primaryButtonText = "Continuar personalizando",
        onOutsideTracking = {},
        modalSheetState = modalSheetState
    )
}
