/*
 * Builds a team home screen with a fixed-height top bar over a feed. The top bar shows a shield,
 * the team title and an optional calendar action; the feed may carry a floating survey button.
 * Scrolling in the feed drives a pinned top-app-bar behavior through nestedScroll, and its overlap
 * fraction animates the header background's alpha. The feed reports a flag back through
 * onFeedStateChanged, and while it is true the header is removed and the feed's top padding falls
 * to 0 dp. While composed, the activity's status bar is black; its previous color comes back on
 * exit.
 */
package com.selvoro.hometeams.presentation

import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.utils.toDarkPastel
import com.selvoro.hometeams.R
import com.selvoro.hometeams.data.model.PillsInfo
import com.selvoro.hometeams.domain.entity.Post
import com.selvoro.hometeams.presentation.view.structure.VerticalFeed
import com.welvavo.core.blur.c
import kotlinx.coroutines.awaitCancellation

/**
 * Callers must run on API 26 or higher. Several steps branch again on API 35 (VANILLA_ICE_CREAM)
 * for header height, shadow and background treatment.
 */
@RequiresApi(Build.VERSION_CODES.O)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaderHomeTeams(
    modifier: Modifier = Modifier,
    posts: List<Post> = emptyList(),
    enableFeed: Boolean = false,
    onFeedRefresh: () -> Unit = { },
    title: String = "",
    showCalendar: Boolean = false,
    onCalendarClick: () -> Unit = {},

    teamName: String = "",
    backgroundColor: Color = Color.Black,
    pills: List<PillsInfo> = emptyList(),
    onPillClick: (String) -> Unit = {},
    onFeedStateChanged: (Boolean) -> Unit = {},
    showSurvey: Boolean = false,
    onSurveyClick: () -> Unit = {},
    onFeedTap: () -> Unit = {},
    feedKey: String = "",
    onHeaderVisibilityChanged: (Boolean) -> Unit = {},
    selectedIndex: Int = 0,
    isDarkMode: Boolean = false,
) {

    // `as?` yields null instead of throwing when the context is not a ComponentActivity, for
    // example in a preview. The status-bar effect then does nothing.
    val activity = LocalContext.current as? ComponentActivity

    // In dark mode the team color is remapped so it stays legible on the dark surface. Title text,
    // calendar tint and the content gradients use teamColor, while the header background and the
    // feed keep the raw backgroundColor.
    val teamColor = if (isDarkMode) checkTeamHasBlackAsPrimaryColorForDarkMode(backgroundColor) else backgroundColor
    // Status bar preta enquanto o header estiver na tela; a cor original volta ao sair
    LaunchedEffect(activity) {
        // The effect is keyed on activity, so it runs once per activity. It saves the current
        // color, sets black, then suspends until the effect is cancelled.
        activity?.window?.let { window ->
            val original = window.statusBarColor
            window.statusBarColor = Color.Black.toArgb()
            try {
                // This suspends forever, so the finally block runs only when the composable leaves
                // composition or the activity key changes.
                awaitCancellation()
            } finally {
                window.statusBarColor = original
            }
        }
    }
    // 1) Behavior fixo que acompanha o scroll do conteúdo
    val topAppBarState = rememberTopAppBarState()
    // This state is fed by the nestedScroll connection on the Scaffold below, and its
    // overlappedFraction is what fades the header in.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)

    // 2) Altura fixa do header (sem colapso)
    val baseHeight: Dp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) 80.dp else 68.dp

    // 3) Header escondido enquanto o feed sinaliza mudança de estado
    var hideHeaderTemporarily by remember { mutableStateOf(false) }
    // This single value drives the header box, the app bar and the feed's top padding, so all
    // three stay in step. For example, on API 35 it is 80 dp normally and 0 dp while the feed flag
    // is set.
    val headerHeight: Dp = if (hideHeaderTemporarily) 0.dp else baseHeight

    // Transparência acompanha a sobreposição do conteúdo no topo
    val rawAlpha = scrollBehavior.state.overlappedFraction.coerceIn(0f, 1f)
    // A fraction of 0 (nothing under the header) gives a transparent background. When content
    // fully slides under, the fraction moves to 1, and the alpha follows linearly over 180 ms
    // instead of jumping.
    val topAlpha by animateFloatAsState(
        targetValue = rawAlpha,
        animationSpec = tween(durationMillis = 180, easing = LinearEasing)
    )

    // Only the start and end sides of the resulting Scaffold padding are used later. The feed's
    // top comes from headerHeight, not from these insets.
    val systemBars = WindowInsets.systemBars

    // The content Box fills the whole Scaffold rather than applying its padding. Feed content
    // therefore scrolls beneath the translucent header.
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            if (!hideHeaderTemporarily) {
                // When hideHeaderTemporarily is true this whole block is skipped, so the topBar
                // slot is empty.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight)
                        .zIndex(0f) // Header de fundo atrás do topAppBar
                        .background(backgroundColor.copy(alpha = topAlpha))
                                .then(if (topAlpha > 0.01f) {
                                    // The 0.01 threshold avoids drawing a shadow for a header that
                                    // is still effectively transparent. Below API 35 no shadow is
                                    // ever added.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                        Modifier.shadow(2.dp)
                                    } else {
                                        Modifier
                                    }
                                } else Modifier)
                                .then(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                        // On API 35+ this applies Modifier.c with radius 5 dp and
                                        // noiseFactor 0.4. Older versions fall through to the
                                        // branches below.
                                        Modifier.c(
                                            radius = 5.dp,
                                            noiseFactor = 0.4f
                                        )
                                    } else if (isDarkMode) {
                                        // Below API 35 in dark mode, this background is drawn
                                        // after the alpha-animated team-color layer, so it sits on
                                        // top of it.
                                        val backgroundSurface = Dark.surfaceNeutralLighter
                                        Modifier.background(backgroundSurface)
                                    } else {
                                        Modifier
                                    }
                                )
                ) {
                    // Overlay sutil de transparência sobre blur
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(headerHeight)
                            .background(Color.White.copy(alpha = if (topAlpha > 0.01f) 0.3f else 0f))
                    )
                    // Conteúdo do header (logo/título/ações) permanece sólido
                    CenterAlignedTopAppBar(
                        modifier = Modifier
                            .zIndex(1f) // Header da TopAppBar na frente
                            .height(headerHeight),
                        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                            containerColor = Color.Transparent,
                        ),
                        title = {
                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The shield is looked up by teamName, while the text beside it
                                // shows title; the two parameters are independent.
                                Shield(
                                    teamName = teamName,
                                    placeholderShieldSize = ShieldSize.SIZE_32,
                                )
                                Spacer(Modifier.width(8.dp))
                                // teamColor rather than backgroundColor is used here, so in dark
                                // mode the title gets the remapped color.
                                Text(
                                    text = title,
                                    color = teamColor,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = GlobotipoFamily,
                                    modifier = Modifier.clearAndSetSemantics {
                                        // clearAndSetSemantics replaces the text's own semantics,
                                        // so accessibility services announce this prefixed string
                                        // instead of the bare title.
                                        contentDescription = "Time: $title"
                                    }
                                )
                            }
                        },
                        actions = {
                            if (showCalendar) {
                                // The action slot is empty when showCalendar is false. The
                                // calendar icon then disappears and the title stays centered.
                                Column(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .padding(end = 10.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    IconButton(
                                        onClick = { onCalendarClick() },
                                    ) {
                                        // The tint follows teamColor, so it matches the title in
                                        // both light and dark mode.
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_calendar),
                                            contentDescription = "ir para agenda do time $title",
                                            tint = teamColor
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }
        },
        containerColor = if (isDarkMode) Dark.surfaceNeutralMedium else Color.White,
        contentWindowInsets = systemBars,
    ) { paddingValues: PaddingValues ->

        // 5) Conteúdo inicia logo abaixo do header atual
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    // drawWithCache builds these brushes once and reuses them across draws. They
                    // are rebuilt only when the size or the read state (teamColor) changes.
                    val transparent = teamColor.copy(alpha = 0f)
                    val halfAlpha = teamColor.copy(alpha = 0.15f)

                    // This tint runs from 0 at the left edge to 0.15 alpha at the right edge
                    // across the full width.
                    val gradientLeft = Brush.horizontalGradient(
                        colors = listOf(transparent, halfAlpha),
                        startX = 0f,
                        endX = size.width
                    )

                    val gradientRight = Brush.horizontalGradient(
                        colors = listOf(halfAlpha, transparent),
                        startX = 0f,
                        endX = size.width
                    )

                    // This vertical mask is transparent at the top and opaque at the bottom. It
                    // only affects gradientRight, because it is applied inside the separate layer
                    // below.
                    val gradientBottom = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        startY = 0f,
                        endY = size.height,
                    )

                    // At y = 0 the mask alpha is 0, so only gradientLeft shows (0 at x = 0, 0.15
                    // at x = width). At the bottom row, gradientRight also appears, adding 0.15 at
                    // the left edge and fading to 0 at the right.
                    onDrawBehind {
                        drawRect(gradientLeft, size = size)

                        val rect = Rect(0f, 0f, size.width, size.height)
                        val paint = Paint()
                        drawIntoCanvas {
                            // The offscreen layer confines the DstIn blend to gradientRight.
                            // Without it, the mask would also cut into gradientLeft and whatever
                            // lies behind.
                            it.saveLayer(rect, paint)
                            drawRect(gradientRight, size = size)
                            // DstIn keeps the already drawn gradientRight only where the mask is
                            // opaque, scaled by the mask's alpha.
                            drawRect(gradientBottom, size = size, blendMode = BlendMode.DstIn)
                            it.restore()
                        }
                    }
                }
        ) {
            // 6) Calcule o padding para o VerticalFeed usando o MESMO headerHeight atual
            val layoutDirection = LocalLayoutDirection.current
            // The top padding uses the same headerHeight as the header. The feed therefore starts
            // exactly below it, and starts at 0 dp while the header is hidden.
            val feedPadding = PaddingValues(
                start = paddingValues.calculateStartPadding(layoutDirection),
                top = headerHeight,
                end = paddingValues.calculateEndPadding(layoutDirection),
                bottom = 8.dp
            )

            // Conteúdo do feed abaixo do Header
            VerticalFeed(
                modifier = feedPadding,
                posts = posts,
                onFeedRefresh = onFeedRefresh,
                enableFeed = enableFeed,
                backgroundColor = backgroundColor,
                topNestedPadding = headerHeight,
                pills = pills,
                onPillClick = onPillClick,
                onFeedStateChanged = { scrolling ->
                    hideHeaderTemporarily = scrolling
                    onFeedStateChanged(scrolling)
                },
                onFeedTap = { onFeedTap() },
                feedKey = feedKey,
                onHeaderVisibilityChanged = { onHeaderVisibilityChanged(it) },
                selectedIndex = selectedIndex,
                isDarkMode = isDarkMode
            )

            // Mini botão flutuante Qualtrics
            if (showSurvey && !hideHeaderTemporarily) {
                // The button is hidden along with the header whenever the feed flag is set. It
                // also requires showSurvey, which the button checks again itself.
                QualtricsSurveyButton(
                    show = showSurvey,
                    onClick = { onSurveyClick() }
                )
            }
        }
    }
}

/**
 * Any color whose RGB channels are all zero has luminance exactly 0 and is replaced by the fixed
 * color 0xFFD5D5D5. Every other color goes through toDarkPastel.
 */
private fun checkTeamHasBlackAsPrimaryColorForDarkMode(teamColor: Color): Color = if (teamColor.luminance() == 0f) Color(0xFFD5D5D5) else teamColor.toDarkPastel()

@Composable
fun QualtricsSurveyButton(
    show: Boolean,
    onClick: () -> Unit
) {
    // When show is false, nothing is emitted, including the full-size Box.
    if (!show) return

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The factory creates a classic AppCompat image button once, wrapped into Compose. Its
        // drawables and listener are set at creation time.
        AndroidView(
            factory = { context ->
                androidx.appcompat.widget.AppCompatImageButton(context).apply {
                    setBackgroundResource(R.drawable.button_evaluate_background)
                    setImageResource(R.drawable.ic_evaluate)
                    // ViewCompat.setElevation expects pixels, so 6 dp is converted first. For
                    // example, at density 2.0 this gives 12 px.
                    androidx.core.view.ViewCompat.setElevation(this, 6f.dpToPx(context))
                    importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    setOnClickListener { onClick() }
                    visibility = android.view.View.VISIBLE
                }
            },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 200.dp) // Margem mínima na parte inferior
                .size(width = 48.dp, height = 60.dp)
        )
    }
}

/**
 * Multiplies by the display density to turn dp into pixels. For example, 6f at density 3.0 gives
 * 18f.
 */
private fun Float.dpToPx(context: Context): Float {
    return this * context.resources.displayMetrics.density
}

@Preview
@Composable
private fun HeaderHomeTeamsPreview() {
    // Renders with all defaults: no posts, black background, empty title, no calendar and no
    // survey button.
    HeaderHomeTeams()
}
