/*
 * Draws a Material modal bottom sheet whose body is a vertical stack: a title, then an optional
 * image, an optional HTML description and up to two buttons, each shown only when its argument is
 * non-null. The caller owns the ModalBottomSheetState, so showing and hiding the sheet happens
 * outside this code. The layout's background content slot only invokes onOutsideTracking. Three
 * previews render the sheet already expanded, with a state that refuses every value change.
 */
package com.selvoro.compose.ui.components

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.selvoro.compose.R
import com.selvoro.core.compose.extensions.toAnnotatedString
import com.selvoro.compose.ui.theme.GlobotipoFamily
import com.selvoro.compose.ui.theme.Gray
import com.selvoro.compose.ui.theme.GreenPersonalization
import com.selvoro.compose.ui.theme.White

/**
 * A bottom sheet modal component that displays content from the bottom of the screen
 * with customizable title, description, image, and action buttons.
 *
 * @param title The title text displayed at the top of the modal
 * @param description Optional description text (HTML) displayed below the title
 * @param imageResId Optional drawable resource ID for an image to display
 * @param buttonScale The scale of the action buttons
 * @param primaryButtonText Optional text for the primary action button
 * @param secondaryButtonText Optional text for the secondary action button
 * @param onPrimaryButtonClick Callback invoked when the primary button is clicked
 * @param onSecondaryButtonClick Callback invoked when the secondary button is clicked
 * @param onOutsideTracking Callback invoked when the content behind the sheet is composed
 * @param modalSheetState The state controller for the modal sheet
 */
@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalComposeUiApi::class,
)
/**
 * Each optional section disappears together with its leading spacer when its argument is null, so
 * a call with only title, callback and state renders just the title followed by the closing
 * spacer.
 */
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

    // Only the top corners are rounded because the sheet rises from the bottom edge, so its lower
    // corners are never visible.
    val sheetShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )

    // Whether the sheet is visible depends only on modalSheetState, since nothing here calls show
    // or hide. The content lambda runs onOutsideTracking every time the background slot composes,
    // so that callback can run more than once.
    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetShape = sheetShape,
        sheetContent = {
            Column(
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 24.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = GreenPersonalization,
                    fontSize = 24.sp,
                    lineHeight = 28.sp,
                    fontFamily = GlobotipoFamily,
                    fontWeight = FontWeight.Bold
                )

                // Image (if provided)
                if (imageResId != null) {
                    // The spacer sits inside the image branch so that no 16dp gap is left when
                    // there is no image.
                    Spacer(modifier = Modifier.height(16.dp))
                    // The Column has only vertical padding, so with fillMaxWidth the image spans
                    // the sheet edge to edge, while the text and buttons are inset by their own
                    // 16dp horizontal padding.
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                // This removes the image node from the accessibility tree, so
                                // screen readers go straight from the title to the description.
                                invisibleToUser()
                            }
                    )
                }

                // Description (if provided)
                description?.let {
                    // The gap depends on what sits above. After an image the description gets
                    // 16dp; directly under the title it gets only 4dp.
                    Spacer(modifier = Modifier.height(if (imageResId != null) 16.dp else 4.dp))
                    val rawText = SpannableStringBuilder(description).toString()
                    // COMPACT mode separates block elements with single line breaks instead of
                    // blank lines. Inline tags such as bold become spans, which toAnnotatedString
                    // carries into the Compose Text below.
                    val spannedText = HtmlCompat.fromHtml(rawText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    Text(
                        text = spannedText.toAnnotatedString(),
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        ),
                        color = Gray,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontFamily = GlobotipoFamily,
                        fontWeight = FontWeight.Normal
                    )
                }

                // Primary button (if text provided)
                primaryButtonText?.let {
                    // The primary button always gets 16dp above it, whether it follows the title,
                    // the image or the description.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Padding is applied after fillMaxWidth, so the button's 16dp insets are taken
                    // inside the full sheet width. Both buttons share the same buttonScale.
                    GeButton(
                        label = primaryButtonText,
                        onClick = { onPrimaryButtonClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.PRIMARY,
                        scale = buttonScale
                    )
                }

                // Secondary button (if text provided)
                secondaryButtonText?.let {
                    // The gap is only 8dp even when there is no primary button, so a lone
                    // secondary button sits closer to the content above it.
                    Spacer(modifier = Modifier.height(8.dp))
                    GeButton(
                        label = secondaryButtonText,
                        onClick = { onSecondaryButtonClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.SECONDARY,
                        scale = buttonScale
                    )
                }

                // Together with the Column's 24dp bottom padding, this leaves 56dp below the last
                // element shown.
                Spacer(modifier = Modifier.height(32.dp))
            }
        },
        sheetBackgroundColor = White,
        content = {
            onOutsideTracking()
        }
    )
}

/**
 * The three previews differ only in which optional arguments they pass, which shows how the
 * spacing rules change between variants.
 */
@OptIn(
    ExperimentalMaterialApi::class,
)
/**
 * With showBackground false, the preview draws only the sheet and the layout's scrim.
 */
@Preview(
    showBackground = false,
    backgroundColor = 0x00000000
)
@Composable
private fun ModalSheetPreview() {
    val imageResId = R.drawable.frame_modal
    // confirmValueChange returns false, so every transition is rejected. Dragging or tapping the
    // scrim cannot dismiss the preview sheet, and skipHalfExpanded keeps it out of the
    // half-expanded position.
    val state = rememberModalBottomSheetState(
        initialValue= ModalBottomSheetValue.Expanded,
        skipHalfExpanded=true,
        confirmValueChange = {
            false
        }
    )

    // Every optional section is present here, so the order is title, 16dp, image, 16dp,
    // description, 16dp, primary button, 8dp, secondary button.
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        description = "Suas preferências ainda não estão salvas.",
        imageResId = imageResId,
        primaryButtonText = "Continuar personalizando",
        secondaryButtonText = "Fazer isso depois",
        onOutsideTracking = {},
        modalSheetState = state
    )
}

@OptIn(
    ExperimentalMaterialApi::class,
)
@Preview(
    showBackground = false,
    backgroundColor = 0x00000000
)
@Composable
private fun ModalSheetWithoutDescriptionPreview() {
    // With no image or description, the primary button is placed 16dp directly under the title.
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        primaryButtonText = "Continuar personalizando",
        secondaryButtonText = "Fazer isso depois",
        onOutsideTracking = {},
        modalSheetState = rememberModalBottomSheetState(
            initialValue= ModalBottomSheetValue.Expanded,
            skipHalfExpanded=true,
            confirmValueChange = {
                false
            }
        )
    )
}

@OptIn(
    ExperimentalMaterialApi::class,
)
@Preview(
    showBackground = false,
    backgroundColor = 0x00000000
)
@Composable
private fun ModalSheetWithoutSecondaryButtonPreview() {
    // With no image, the description sits 4dp below the title. No secondary button follows, so the
    // 32dp spacer comes right after the primary button.
    GeModalBottomSheet(
        title = "Tem certeza que deseja sair da personalização?",
        description = "Suas preferências ainda não estão salvas.",
        primaryButtonText = "Continuar personalizando",
        onOutsideTracking = {},
        modalSheetState = rememberModalBottomSheetState(
            initialValue= ModalBottomSheetValue.Expanded,
            skipHalfExpanded=true,
            confirmValueChange = {
                false
            }
        )
    )
}
