package com.selvoro.core.compose.ui.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.tooltip.GeRichTooltip
import com.selvoro.core.compose.ui.components.tooltip.GeRichTooltipConfig
import com.selvoro.core.compose.ui.components.tooltip.TooltipPositionProvider
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.GreenSurfaceThemeStrong
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.compose.ui.theme.YellowSurfaceThemeStronger

/**
 * Avatar of the user, with tooltip and pulsating indicator
 *
 * @param avatarUrl The url of the user's avatar
 * @param showPulsating Show pulsating effect
 * @param tooltipConfig Configuration of the tooltip
 * @param isDark If true, the dark theme is applied
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeAvatar(
    avatarUrl: MutableState<String?> = mutableStateOf(null),
    showPulsating: MutableState<Boolean> = mutableStateOf(true),
    tooltipConfig: GeRichTooltipConfig = GeRichTooltipConfig(),
    isDark: Boolean = false,
) {
    // Defaults for avatarUrl and showPulsating build a new, unremembered state on every call, so
    // changes made to them are lost on recomposition; callers that change these values pass
    // remembered state, as the previews do.
    Box(contentAlignment = Alignment.TopStart) {
        // initialIsVisible only seeds the tooltip state when it is first remembered, so later
        // changes to showTooltip.value do not by themselves show or hide the tooltip.
        GeRichTooltip(
            tooltipState = rememberTooltipState(
                initialIsVisible = tooltipConfig.showTooltip.value,
                isPersistent = true,
            ),
            positionProvider = TooltipPositionProvider(IntOffset(0, 45)),
            anchor = {
                if (avatarUrl.value != null) {
                    // The null check above does not smart-cast a state's value property, so the
                    // elvis only satisfies the compiler and its fallback is not reached.
                    // Placeholder and error share the logged-out drawable, so an avatar that is
                    // still loading or fails to load looks the same as a logged-out user.
                    RemoteImage(
                        url = avatarUrl.value ?: "",
                        contentDescription = "Foto do perfil do usuário",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape),
                        placeholderRes = if (isDark) R.drawable.ic_unlogged_avatar_dark
                        else R.drawable.ic_unlogged_avatar,
                        errorRes = if (isDark) R.drawable.ic_unlogged_avatar_dark
                        else R.drawable.ic_unlogged_avatar
                    )
                } else {
                    // A null URL means no user photo, so the local logged-out icon is drawn and no
                    // image load happens.
                    Image(
                        painter = painterResource(
                            id = if (isDark) R.drawable.ic_unlogged_avatar_dark
                            else R.drawable.ic_unlogged_avatar
                        ),
                        contentDescription = "Ícone de usuário deslogado",
                        modifier = Modifier
                            .width(40.dp)
                            .height(40.dp)
                    )
                }
            },
            config = tooltipConfig,
            persistent = isDark
        )

        // The 8dp dot starts 30dp from the left of the 40dp avatar, so it spans 30dp to 38dp and
        // sits over the top-right edge of the picture.
        if (showPulsating.value) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .offset(x = 30.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The dot shrinks from full size to 70% and back, one second each way, for as long
                // as showPulsating stays true.
                Pulsating {
                    VectorGlobe(id = R.drawable.ic_globe_green)
                }
            }
        }
    }
}

/**
 * Preview for the GeAvatar component in dark mode
 */
@Preview
@Composable
fun GeAvatarDarkModePreview() {
    // Remembered so the preview keeps the same state objects across recompositions.
    val avatarUrl = remember { mutableStateOf<String?>(null) }
    val showPulsating = remember { mutableStateOf(true) }
    GeAvatar(
        avatarUrl = avatarUrl,
        showPulsating = showPulsating,
        isDark = true
    )
}

/**
 * Preview for the GeAvatar component in light mode
 */
@Preview
@Composable
fun GeAvatarPreview() {
    val avatarUrl = remember { mutableStateOf<String?>(null) }
    val showPulsating = remember { mutableStateOf(true) }
    GeAvatar(
        avatarUrl = avatarUrl,
        showPulsating = showPulsating
    )
}

/**
 * GeToolbar with logo, avatar and search button
 *
 * @param logoRes The logo resource
 * @param color The color of the logo and of the search icon
 * @param avatarUrl The url of the user's avatar
 * @param showPulsating Show pulsating effect
 * @param tooltipConfig Configuration of the tooltip
 * @param showSearch Show search button
 * @param searchIsMenu If true, the search button is a menu icon
 * @param onClickAvatar Action when avatar is clicked
 * @param onClickSearch Action when search button is clicked
 * @param isDark If true, the dark theme is applied
 * @param elevation Elevation of the toolbar
 */
@Composable
fun GeToolbar(
    logoRes: Int,
    color: Color = Green100,
    avatarUrl: MutableState<String?> = mutableStateOf(null),
    showPulsating: MutableState<Boolean> = mutableStateOf(true),
    tooltipConfig: GeRichTooltipConfig = GeRichTooltipConfig(),
    showSearch: Boolean = true,
    searchIsMenu: Boolean = false,
    onClickAvatar: () -> Unit,
    onClickSearch: () -> Unit = {},
    isDark: Boolean = false,
    elevation: Dp = 4.dp,
) {
    // In dark mode both colors come from the dark palette and the color parameter is ignored.
    val backgroundColor = if (isDark) {
        Dark.backgroundSecondary
    } else {
        White
    }

    // contentColor tints both the logo and the search icon, so they always share one color.
    val contentColor = if (isDark) {
        Dark.contentThemeStrongest
    } else {
        color
    }

    TopAppBar(
        title = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        navigationIcon = {
            Image(
                painter = painterResource(id = logoRes),
                contentDescription = "Logo do GE",
                modifier = Modifier
                    .width(56.dp)
                    .height(40.dp)
                    .padding(start = 12.dp),
                colorFilter = ColorFilter.tint(contentColor)
            )
        },
        actions = {
            // Search action
            if (showSearch) {
                IconButton(onClick = { onClickSearch() }) {
                    Box(contentAlignment = Alignment.TopStart) {
                        Image(
                            painter = painterResource(
                                id = if (searchIsMenu) {
                                    R.drawable.ic_menu_search
                                } else {
                                    R.drawable.ic_search_default
                                }
                            ),
                            contentDescription = "Ícone de busca no aplicativo",
                            modifier = Modifier
                                .width(36.dp)
                                .height(36.dp),
                            colorFilter = ColorFilter.tint(contentColor)
                        )
                    }
                }
            }

            // Avatar action
            IconButton(
                onClick = { onClickAvatar() },
                modifier = Modifier
                    .padding(end = 12.dp)
                    .semantics {
                        // Marks the avatar button as invisible to accessibility services, while
                        // the click still reaches onClickAvatar.
                        invisibleToUser()
                    }
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    GeAvatar(
                        avatarUrl = avatarUrl,
                        showPulsating = showPulsating,
                        tooltipConfig = tooltipConfig,
                        isDark = isDark
                    )
                }
            }
        },
        backgroundColor = backgroundColor,
        elevation = elevation,
    )
}

/**
 * GeToolbar Cup with logo, avatar and search button
 *
 * @param logoRes The logo resource
 * @param avatarUrl The url of the user's avatar
 * @param showPulsating Show pulsating effect
 * @param tooltipConfig Configuration of the tooltip
 * @param isDark If true, the search button is a menu icon
 * @param onClickAvatar Action when avatar is clicked
 * @param onClickSearch Action when search button is clicked
 */
@Composable
fun GeToolbarCup(
    logoRes: Int,
    avatarUrl: MutableState<String?> = mutableStateOf(null),
    showPulsating: MutableState<Boolean> = mutableStateOf(false),
    tooltipConfig: GeRichTooltipConfig = GeRichTooltipConfig(),
    isDark: Boolean = false,
    onClickAvatar: () -> Unit,
    onClickSearch: () -> Unit,
) {
    TopAppBar(
        title = {},
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        navigationIcon = {
            Image(
                painter = painterResource(id = logoRes),
                contentDescription = "Logo do GE",
                modifier = Modifier
                    .width(56.dp)
                    .height(40.dp)
                    .padding(start = 12.dp),
                colorFilter = ColorFilter.tint(GreenSurfaceThemeStrong)
            )
        },
        actions = {
            // Search cup
            IconButton(onClick = { onClickSearch() }) {
                Box(contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(
                            id = if (isDark) {
                                // Here isDark only chooses the search icon; the background and
                                // tint stay fixed whatever its value.
                                R.drawable.ic_menu_search
                            } else {
                                R.drawable.ic_search_default
                            }
                        ),
                        contentDescription = "Ícone de busca no aplicativo",
                        modifier = Modifier
                            .width(36.dp)
                            .height(36.dp),
                        colorFilter = ColorFilter.tint(GreenSurfaceThemeStrong)
                    )
                }
            }

            // Avatar action
            IconButton(
                onClick = { onClickAvatar() },
                modifier = Modifier
                    .padding(end = 12.dp)
                    .semantics {
                        invisibleToUser()
                    }
            ) {
                // isDark is not passed on, so the avatar always uses its light-mode drawables in
                // this toolbar.
                GeAvatar(
                    avatarUrl = avatarUrl,
                    showPulsating = showPulsating,
                    tooltipConfig = tooltipConfig
                )
            }
        },
        backgroundColor = YellowSurfaceThemeStronger,
        elevation = 4.dp,
    )
}

/**
 * Preview for the GeToolbarCup component with the menu search icon
 */
@Preview
@Composable
fun GeToolbarCupMenuscaPreview() {
    // Arguments are positional: logoRes, avatarUrl, then showPulsating set to true, overriding
    // this toolbar's default of false.
    GeToolbarCup(
        R.drawable.ic_ge_logo_svg,
        remember { mutableStateOf(null) },
        remember { mutableStateOf(true) },
        isDark = true,
        onClickAvatar = { },
        onClickSearch = { }
    )
}

/**
 * Preview for the GeToolbarCup component
 */
@Preview
@Composable
fun GeToolbarCupPreview() {
    GeToolbarCup(
        R.drawable.ic_ge_logo_svg,
        remember { mutableStateOf(null) },
        remember { mutableStateOf(true) },
        onClickAvatar = { },
        onClickSearch = { }
    )
}

/**
 * Preview for the GeToolbar component with the menu search icon
 */
@Preview
@Composable
fun GeToolbarMenuscaPreview() {
    GeToolbar(
        R.drawable.ic_ge_logo_svg,
        avatarUrl = remember { mutableStateOf(null) },
        showPulsating = remember { mutableStateOf(true) },
        searchIsMenu = true,
        onClickAvatar = { },
        onClickSearch = { }
    )
}

/**
 * Preview for the GeToolbar component in light mode
 */
@Preview
@Composable
fun GeToolbarPreview() {
    GeToolbar(
        R.drawable.ic_ge_logo_svg,
        avatarUrl = remember { mutableStateOf(null) },
        showPulsating = remember { mutableStateOf(true) },
        onClickAvatar = { },
        onClickSearch = { }
    )
}

/**
 * Preview for the GeToolbar component without search button
 */
@Preview
@Composable
fun GeToolbarWithoutSearchButtonPreview() {
    GeToolbar(
        R.drawable.ic_ge_logo_svg,
        avatarUrl = remember { mutableStateOf(null) },
        showPulsating = remember { mutableStateOf(true) },
        showSearch = false,
        onClickAvatar = { },
        onClickSearch = { }
    )
}

/**
 * Animation of pulsating effect
 *
 * @param targetScale The scale of the target
 * @param content The content to be animated
 */
@Composable
fun Pulsating(
    targetScale: Float = 0.7f,
    content: @Composable () -> Unit,
) {
    val transition = rememberInfiniteTransition()
    val scale by transition.animateFloat(
        initialValue = 1f,
        targetValue = targetScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = ""
    )
    // Scaling only changes drawing around the box's center, so the surrounding layout keeps its
    // full size while the content pulses.
    Box(modifier = Modifier.scale(scale), contentAlignment = Alignment.TopStart) {
        content()
    }
}
