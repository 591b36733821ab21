/*
 * Shows a dark-mode prompt as a modal bottom sheet, with a title, a close icon, a looping
 * animation, a description and two full-width buttons. DarkModeModal remembers a coroutine scope
 * and the animation composition, then passes them with the caller's callbacks and sheet state into
 * the sheet's column content. Every colour, and the buttons' dark flag, is picked from the Dark or
 * Light palette by the isVisible flag. Each of the three actions runs its caller callback first
 * and then launches sheetState.hide().
 */
package com.selvoro.core.compose.ui.components.modal

import androidx.annotation.OptIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.media3.common.util.UnstableApi

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns modalSheetState, so showing the sheet is done outside this function by changing
 * that state; this function only hides it, from its own three actions.
 */
@OptIn(markerClass = [UnstableApi::class])
@Composable
fun DarkModeModal(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    modalSheetState: ModalBottomSheetState,
    isVisible: Boolean
) {
    // The scope is tied to this composition, so a hide() launched here is cancelled if
    // DarkModeModal leaves the composition before the animation ends.
    val coroutineScope = rememberCoroutineScope()
    // The composition loads from a raw resource; until it is ready its value is null, and the
    // animation slot below stays empty but keeps its fixed height.
    val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dark_mode_animation_modal))
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // Example: isVisible = true paints the sheet with Dark.surfaceNeutralLighter, and false with
    // Light.surfaceNeutralLighter.
    val colorBackgroundAccordingMode = if (isVisible) {
        Dark.surfaceNeutralLighter
    } else {
        Light.surfaceNeutralLighter
    }

    // content is empty, so the layout draws nothing behind the sheet. Closing the sheet by a swipe
    // or a scrim tap changes the sheet state but calls none of the three callbacks.
    ModalBottomSheetLayout(
        sheetContent = {
            darkModeModalContent(isVisible, onDismiss, coroutineScope, modalSheetState, onConfirm, onCancel, lottieComposition)
        },
        modifier = modifier,
        sheetState = modalSheetState,
        sheetShape = shape,
        sheetBackgroundColor = colorBackgroundAccordingMode,
        content = {}
    )
}

/**
 * Declared on ColumnScope because the sheet content lambda runs in a column scope; the inner
 * Column uses its own scope for align.
 */
@Composable
private fun ColumnScope.darkModeModalContent(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    lottieComposition: LottieCompositionResult
) {
    Column(
        modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the title to the start and the close icon to the end of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.modal_dark_mode_title),
                modifier = Modifier,
                color = if (isVisible) Dark.contentThemeStrongest else Light.contentThemeStrongest,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                lineHeight = 28.sp
            )
            // The close icon reports onCancel, which sets it apart from the two buttons below.
            Image(
                painter = painterResource(id = R.drawable.close_modal),
                contentDescription = "fechar",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        onCancel()
                        // hide() suspends while the sheet animates away, so it must be launched in
                        // a coroutine and cannot be called directly from the click handler.
                        coroutineScope.launch { sheetState.hide() }
                    },
                colorFilter = ColorFilter.tint(if (isVisible) Dark.surfaceThemeStrongest else Light.surfaceThemeStrongest)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Loops with no end while the sheet is composed; centred horizontally within the
        // full-width 276 dp slot.
        LottieAnimation(
            composition = lottieComposition.value,
            modifier = Modifier
                .height(276.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            iterations = LottieConstants.IterateForever
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.modal_dark_mode_description),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = if (isVisible) Dark.contentOnNeutralMedium else Light.contentOnNeutralMedium,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = GlobotipoFamily,
            lineHeight = 24.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The primary button reports onDismiss, not onConfirm, before hiding the sheet.
        GeButton(
            label = stringResource(id = R.string.modal_dark_mode_button_1),
            onClick = {
                onDismiss()
                coroutineScope.launch { sheetState.hide() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            hierarchy = ButtonHierarchy.PRIMARY,
            scale = ButtonScale.LARGE,
            dark = isVisible,
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The secondary button is the one that reports onConfirm.
        GeButton(
            label = stringResource(id = R.string.modal_dark_mode_button_2),
            onClick = {
                onConfirm()
                coroutineScope.launch { sheetState.hide() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            hierarchy = ButtonHierarchy.SECONDARY,
            scale = ButtonScale.LARGE,
            dark = isVisible,
        )
        // The larger bottom gap adds to the column's own 24 dp bottom padding, so the last button
        // sits 56 dp above the sheet's lower edge.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
