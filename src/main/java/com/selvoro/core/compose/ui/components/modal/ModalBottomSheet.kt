/*
 * Builds a bottom sheet on Material's ModalBottomSheetLayout whose content is a column stacked top
 * to bottom: a title, an optional full-width icon, an optional HTML-formatted description, then up
 * to two full-width buttons. Each optional part appears only when its argument is non-null, and
 * the gap before some parts depends on what came before them. Whether the sheet is shown is driven
 * by the ModalBottomSheetState the caller passes in, and this function never changes it. The
 * previews render the sheet expanded with different sets of optional parts.
 */
package com.selvoro.core.compose.ui.components.modal

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selvoro.core.R
import com.selvoro.core.compose.extensions.toAnnotatedString
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.White

/**
 * Title, description and button colors all switch on isDarkMode, but the sheet background comes
 * only from backgroundColor, so a dark sheet needs both arguments set.
 */
@Composable
fun GeModalBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    @DrawableRes iconRes: Int? = null,
    scale: ButtonScale? = ButtonScale.MEDIUM,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onOutsideTracking: () -> Unit,
    modalSheetState: ModalBottomSheetState,
    isDarkMode: Boolean = false,
    backgroundColor: Color = Color.White
) {
    // Only the top corners are rounded, because the sheet's bottom edge sits on the screen edge.
    val shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(vertical = 24.dp)
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    text = title,
                    color = if (isDarkMode) Dark.surfaceThemeStrongest else Green100,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 28.sp
                )
                // Sets the gap before the description: 16dp after the icon, matching the gap above
                // it, or 4dp directly under the title. Example: with an icon the order is title,
                // 16dp, image, 16dp, description; without an icon it is title, 4dp, description.
                val spacerHeight = if (iconRes != null) 16.dp else 4.dp
                if (iconRes != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // A null content description plus invisibleToUser keeps the image out of the
                    // accessibility tree, so screen readers announce only the text and buttons.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { invisibleToUser() }
                    )
                }
                description?.let {
                    Spacer(modifier = Modifier.height(spacerHeight))
                    val spannableStrBuilder = SpannableStringBuilder(it).toString()
                    // Parses the description as HTML in compact mode, so tags become styled spans
                    // instead of visible text; the resulting Spanned is converted with
                    // toAnnotatedString for Compose's Text.
                    val htmlFormat = HtmlCompat.fromHtml(
                        spannableStrBuilder,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        text = htmlFormat.toAnnotatedString(),
                        color = if (isDarkMode) White else Gray100,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 24.sp
                    )
                }
                // The primary button appears for any non-null label, including an empty string.
                primaryButtonText?.let {
                    Spacer(modifier = Modifier.height(16.dp))
                    GeButton(
                        label = primaryButtonText,
                        onClick = onPrimaryClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.PRIMARY,
                        scale = scale ?: ButtonScale.MEDIUM,
                        dark = isDarkMode,
                        enabled = true
                    )
                }
                // The secondary button does not depend on the primary one; without a primary, it
                // follows the previous element after only an 8dp gap.
                secondaryButtonText?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    GeButton(
                        label = secondaryButtonText,
                        onClick = onSecondaryClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.SECONDARY,
                        scale = scale ?: ButtonScale.MEDIUM,
                        dark = isDarkMode,
                        enabled = true
                    )
                }
                // Together with the column's 24dp vertical padding, this leaves 56dp below the
                // last element.
                Spacer(modifier = Modifier.height(32.dp))
            }
        },
        modifier = modifier,
        sheetState = modalSheetState,
        sheetShape = shape,
        sheetBackgroundColor = backgroundColor
    ) {
        // This slot is the content behind the sheet. Here it only calls the non-composable
        // onOutsideTracking, so it draws nothing, and the callback runs whenever this slot is
        // composed.
        onOutsideTracking()
    }
}

@Preview
@Composable
private fun ModalSheetPreview() {
    val frameModal = R.drawable.frame_modal
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded, confirmValueChange = { false })
    // Dark-mode preview with every optional part: icon, description and both buttons.
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        description = "Suas preferências ainda não estão salvas.",
        iconRes = frameModal,
        primaryButtonText = "Continuar personalizando",
        secondaryButtonText = "Fazer isso depois",
        onOutsideTracking = {},
        modalSheetState = modalBottomSheetState,
        isDarkMode = true
    )
}

@Preview
@Composable
private fun ModalSheetWithoutDescriptionPreview() {
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded, confirmValueChange = { false })
    // With no icon and no description, the title is followed directly by the 16dp spacer and the
    // primary button.
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        primaryButtonText = "Continuar personalizando",
        secondaryButtonText = "Fazer isso depois",
        onOutsideTracking = {},
        modalSheetState = modalBottomSheetState,
        isDarkMode = false
    )
}

@Preview
@Composable
private fun ModalSheetWithoutSecondaryButtonPreview() {
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded, confirmValueChange = { false })
    // Primary button only; with no icon, the description sits 4dp under the title.
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        description = "Suas preferências ainda não estão salvas.",
        primaryButtonText = "Continuar personalizando",
        onOutsideTracking = {},
        modalSheetState = modalBottomSheetState,
        isDarkMode = false
    )
}
