/*
 * Shows a modal bottom sheet with two variants, chosen by whether `team` is null: the title,
 * description, three icon-and-text rows and the confirm button label all switch on that single
 * check. A looping video from `viewModel.videoUrl` sits between the header and the description,
 * hosted in a platform `VideoView`. The close icon and the confirm button each run their callback
 * first and then hide the sheet through a coroutine on the composition's scope. The caller's
 * `ModalBottomSheetState` decides when the sheet is shown, and `isDarkMode` swaps every color
 * between the `Dark` palette and the light-theme constants.
 */
package com.selvoro.core.compose.ui.components.modal

import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView
import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.HomeTeamsModalBackground
import com.selvoro.core.domain.entity.mosaicteams.Team
import kotlinx.coroutines.launch

/**
 * The opt-in applies to the whole function, so callers do not have to propagate the media3
 * unstable-API marker themselves.
 */
@OptIn(UnstableApi::class)
@Composable
fun GeNewHomeTeamsModal(
    modifier: Modifier = Modifier,
    viewModel: GeNewHomeTeamsModalViewModel,
    scale: ButtonScale = ButtonScale.LARGE,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    modalSheetState: ModalBottomSheetState,
    team: Team? = null,
    isDarkMode: Boolean = false,
) {
    // `ModalBottomSheetState.hide()` is a suspend function, but click lambdas are not coroutine
    // contexts, so the hides below are launched here. This scope is cancelled when the composable
    // leaves composition, which also cancels any hide animation still running.
    val scope = rememberCoroutineScope()
    // This is read on every recomposition, but it is only used inside the `AndroidView` factory,
    // which runs once when the view is first created. A later change to the URL therefore does not
    // reach an already-built `VideoView`.
    val videoUrl = viewModel.videoUrl
    // In dark mode the sheet takes the dark theme's lighter neutral surface; otherwise it uses the
    // dedicated light background constant.
    val backgroundColor = if (isDarkMode) {
        Dark.surfaceNeutralLighter
    } else {
        HomeTeamsModalBackground
    }
    // Only the top corners are rounded, because the sheet rises from the bottom edge and its lower
    // edge stays flush with the screen.
    val shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )
    // The host's own `content` is empty, so this layout only contributes the sheet and its scrim.
    // Showing and hiding happen entirely through `modalSheetState`, which the caller owns and also
    // passes in.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.padding(
                    top = 24.dp,
                    bottom = 24.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // `SpaceBetween` with two children pushes the title to the start and the close
                // icon to the end of the 16dp-padded row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The same null test on `team` is repeated in every variable section below.
                    // Each pair of branches differs only in its string resource and, in the rows,
                    // its icon, so a change to styling has to be made in both branches to keep the
                    // variants alike.
                    if (team != null) {
                        Text(
                            text = stringResource(R.string.modal_new_home_teams_title_declared),
                            modifier = Modifier,
                            color = if (isDarkMode) Dark.contentThemeStrongest else Green100,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 28.sp
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.modal_new_home_teams_title_not_declared),
                            modifier = Modifier,
                            color = if (isDarkMode) Dark.contentThemeStrongest else Green100,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 28.sp
                        )
                    }
                    // The close icon is tinted with the same color as the title so that it follows
                    // the theme switch.
                    Image(
                        painterResource(R.drawable.close_modal),
                        contentDescription = "fechar",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                // `onDismiss` runs synchronously, before the hide animation even
                                // starts, so the caller sees the dismissal while the sheet is
                                // still visible. Within this function, only this icon calls
                                // `onDismiss`; the confirm button calls `onConfirm` instead.
                                onDismiss()
                                // `hide()` animates the sheet closed; launching it lets the click
                                // return immediately.
                                scope.launch {
                                    modalSheetState.hide()
                                }
                            },
                        colorFilter = ColorFilter.tint(if (isDarkMode) Dark.contentThemeStrongest else Green100)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The `VideoView` is created once per entry into composition and is not updated
                // afterwards, because no `update` lambda is given.
                AndroidView(
                    factory = { context ->
                        VideoView(context).apply {
                            contentDescription = "Nova home de times do G É"
                            // The string is parsed into a `Uri` and handed to the platform player,
                            // which prepares it asynchronously.
                            setVideoURI(Uri.parse(videoUrl))
                            // Playback starts as soon as preparation finishes, so the video
                            // autoplays without any user action.
                            setOnPreparedListener { mp: MediaPlayer ->
                                start()
                            }
                            // Restarting on completion makes the video loop for as long as the
                            // view exists. The player instance passed in is not needed, because
                            // `start()` resolves to the enclosing `VideoView`.
                            setOnCompletionListener { mp: MediaPlayer ->
                                start()
                            }
                        }
                    },
                    modifier = Modifier
                        .height(350.dp)
                        .width(400.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(
                            RoundedCornerShape(
                                topStart = 40.dp,
                                topEnd = 40.dp
                            )
                        )
                )
                // This spacer mirrors the 16dp gap above the video, so the video sits evenly
                // between the header and the description.
                Spacer(modifier = Modifier.height(16.dp))
                // The team's `popularName` is inserted into the declared-variant description. When
                // that name is null, a fixed Portuguese phrase fills the format argument instead,
                // so the string resource always receives exactly one argument.
                if (team != null) {
                    Text(
                        text = stringResource(
                            R.string.modal_new_home_teams_description_declared,
                            team.popularName ?: "seu time"
                        ),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 24.sp
                    )
                } else {
                    Text(
                        text = stringResource(R.string.modal_new_home_teams_description_not_declared),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 24.sp
                    )
                }
                // This is the first of three argument rows; each pairs a 24dp tinted icon with
                // 14sp text. The 32dp start padding indents the rows past the 16dp margin that the
                // title and description use.
                Row(
                    modifier = Modifier.padding(start = 32.dp, top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The declared variant shows the championship icon here, and the undeclared
                    // variant shows the star icon.
                    if (team != null) {
                        Image(
                            painterResource(R.drawable.ic_championship),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(if (isDarkMode) Dark.contentThemeStrongest else Green100)
                        )
                        Text(
                            text = stringResource(
                                R.string.modal_new_home_teams_argument_declared_1
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 24.sp
                        )
                    } else {
                        Image(
                            painterResource(R.drawable.ic_star),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(if (isDarkMode) Dark.contentThemeStrongest else Green100)
                        )
                        Text(
                            text = stringResource(
                                R.string.modal_new_home_teams_argument_not_declared_1
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 24.sp
                        )
                    }
                }
                // In the second row, the declared variant uses the read-more icon, and the
                // undeclared variant uses the active-notifications icon.
                Row(
                    modifier = Modifier.padding(start = 32.dp, top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (team != null) {
                        Image(
                            painterResource(R.drawable.ic_read_more),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(if (isDarkMode) Dark.contentThemeStrongest else Green100)
                        )
                        Text(
                            text = stringResource(
                                R.string.modal_new_home_teams_argument_declared_2
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 24.sp
                        )
                    } else {
                        // `size(24.dp)` is applied before `padding(4.dp)`, so the drawn image is
                        // 24 − 2×4 = 16dp. The row still reserves 24dp, which keeps its text
                        // aligned with the other rows.
                        Image(
                            painterResource(R.drawable.ic_notifications_active),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .padding(4.dp),
                            colorFilter = ColorFilter.tint(if (isDarkMode) Dark.contentThemeStrongest else Green100)
                        )
                        Text(
                            text = stringResource(
                                R.string.modal_new_home_teams_argument_not_declared_2
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 24.sp
                        )
                    }
                }
                // In the third row, both branches use the same new-releases icon, and only the
                // text resource differs.
                Row(
                    modifier = Modifier.padding(start = 32.dp, top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    if (team != null) {
                        Image(
                            painterResource(R.drawable.ic_new_releases),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(if (isDarkMode) Dark.contentThemeStrongest else Green100)
                        )
                        Text(
                            text = stringResource(
                                R.string.modal_new_home_teams_argument_declared_3
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 24.sp
                        )
                    } else {
                        Image(
                            painterResource(R.drawable.ic_new_releases),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(if (isDarkMode) Dark.contentThemeStrongest else Green100)
                        )
                        Text(
                            text = stringResource(
                                R.string.modal_new_home_teams_argument_not_declared_3
                            ),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            color = if (isDarkMode) Dark.contentOnNeutralStrongest else Gray130,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                            lineHeight = 24.sp
                        )
                    }
                }
                // This 16dp gap separates the last argument row from the confirm button.
                Spacer(modifier = Modifier.height(16.dp))
                // The button label is formatted with the team's `popularName`, falling back to a
                // different fixed phrase than the one used in the description. The label is built
                // during composition, so it updates on recomposition if `team` changes.
                if (team != null) {
                    GeButton(
                        label = stringResource(
                            R.string.modal_new_home_teams_button_declared,
                            team.popularName ?: "seu time do coração!"
                        ),
                        onClick = {
                            onConfirm()
                            scope.launch {
                                // The sheet hides after `onConfirm` has already run, mirroring the
                                // close icon's order of callback first, then animation.
                                modalSheetState.hide()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.PRIMARY,
                        scale = scale,
                        dark = isDarkMode,
                    )
                } else {
                    // In the undeclared variant, the label takes no format argument, but the click
                    // handling is identical to the declared branch.
                    GeButton(
                        label = stringResource(
                            R.string.modal_new_home_teams_button_not_declared
                        ),
                        onClick = {
                            onConfirm()
                            scope.launch {
                                modalSheetState.hide()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        hierarchy = ButtonHierarchy.PRIMARY,
                        scale = scale,
                        dark = isDarkMode,
                    )
                }
                // The 32dp bottom spacer adds to the column's 24dp bottom padding, giving the
                // button 56dp of clearance from the sheet's lower edge.
                Spacer(modifier = Modifier.height(32.dp))
            }
        },
        modifier = modifier,
        sheetState = modalSheetState,
        sheetShape = shape,
        sheetBackgroundColor = backgroundColor,
        content = {}
    )
}
