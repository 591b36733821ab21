/*
 * Draws a loading placeholder for the home teams screen. It is a Scaffold with an empty,
 * see-through top bar over a column of blank blocks built from BaseSkeletonHomeTeams. A pinned
 * scroll behavior's overlap fraction is animated and decides whether the top bar casts a shadow.
 * The dark flag picks the colors of the page, the tinted bar layer and every block.
 */
package com.selvoro.hometeams.presentation.view.structure

import android.os.Build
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.hometeams.presentation.view.structure.skeleton.BaseSkeletonHomeTeams

/**
 * Needs API 26 or higher, so callers on older devices must guard the call.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun HomeTeamsSkeleton(
    modifier: Modifier = Modifier,
    dark: Boolean = false,
){
    // The bar stays fixed; its remembered state only learns about scrolling through the
    // nestedScrollConnection attached to the Scaffold below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    // Shared by the outer Box, the tinted layer and the app bar so all three stack at the same
    // height.
    val topBarHeight: Dp = 80.dp

    // Clamped to 0..1 before it becomes the animation target, so a reading of 1.2 is treated as 1.
    val overlap = scrollBehavior.state.overlappedFraction.coerceIn(0f, 1f)
    // Moves linearly toward the overlap over 180 ms; the shadow appears once this passes 0.01 and
    // goes away only after it falls back to that level.
    val elevationAlpha by animateFloatAsState(
        targetValue = overlap,
        animationSpec = tween(durationMillis = 180, easing = LinearEasing),
        label = "topbar-alpha"
    )

    // Only the top padding from the scaffold is applied to the content, so bottom and side system
    // bar insets are not used by the column.
    Scaffold(modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(topBarHeight)
                    .zIndex(0f)
                    .then(
                        if (elevationAlpha > 0.01f)
                            Modifier.shadow(elevation = 2.dp)
                        else Modifier
                    )

            ) {
                // Top bar real em transparente
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(topBarHeight)
                        .background(if (dark) Dark.surfaceNeutralMedium.copy(alpha = 0.3f) else Color.White.copy(alpha = 0.3f))
                )
                // The transparent container lets the 30% alpha layer behind it show through;
                // zIndex 1 draws the bar above that layer, and the title and actions are empty.
                CenterAlignedTopAppBar(
                    title = {},
                    modifier = Modifier.zIndex(1f).height(topBarHeight),
                    actions = {},
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.Transparent
                    ),
                )
            }

        },
        containerColor = if(dark) Dark.surfaceNeutralMedium else Color.White,
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddings->
        Column(
            Modifier.padding(
                top = paddings.calculateTopPadding(),
            ).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ){
            //Cards
            Row(
                Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Two equal blocks: weight(1f) splits the row width left after the 20 dp gap and
                // the 16 dp side padding.
                repeat(2){
                    BaseSkeletonHomeTeams(
                        Modifier
                            .height(38.dp)
                            .weight(1f)
                        ,
                        isDark = dark
                    )
                }
            }
            //Date Title
            BaseSkeletonHomeTeams(
                isDark = dark
            )
            //Card Time 1
            BaseSkeletonHomeTeams(
                Modifier
                    .height(76.dp),
                shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                isDark = dark
            )
        }

    }
}

/**
 * Renders the light variant with the default modifier; it carries the same API annotation because
 * it calls an API 26 function.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Preview
@Composable
private fun PreviewHomeTeamsSkeleton(){
    HomeTeamsSkeleton()
}
