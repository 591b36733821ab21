/*
 * Renders the square home-screen widget from a stream of SquareWidgetState values. SquareWidget
 * hands Glance the SquareWidgetRoute composable, which collects the state flow from WidgetManager
 * and passes each value to SquareWidgetComponent. That component turns the state into display
 * values (background color, day and time text, scoreboard and bold flags) inside a LaunchedEffect.
 * It then draws a 158 dp clickable box whose tap runs SquareWidgetActionCallback with the current
 * state. SquareWidgetContent stacks a tinted background, a logo or shield, and a padded column
 * chosen by state, and the match variant splits into home and away rows.
 */
package com.selvoro.core.widgets.components.square

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent

import com.selvoro.core.widgets.WidgetManager

import org.koin.java.KoinJavaComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.preview.Preview
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.selvoro.core.R
import com.selvoro.core.widgets.components.Shield
import com.selvoro.core.widgets.components.StylizedShield
import com.selvoro.core.widgets.components.model.MatchMoment
import com.selvoro.core.widgets.components.model.isNow
import com.selvoro.core.widgets.components.model.isToday
import com.selvoro.core.widgets.components.model.isTomorrow
import com.selvoro.core.widgets.components.model.isYesterday
import com.selvoro.core.widgets.extensions.applyOverlay
import com.selvoro.core.widgets.utils.getTeamColor

/**
 * Glance widget whose content comes entirely from the flow in WidgetManager; the class itself
 * holds no widget state.
 */
internal class SquareWidget : GlanceAppWidget() {

    /**
     * Single mode makes Glance compose one layout regardless of how the host sizes the widget,
     * matching the fixed 158 dp box drawn below.
     */
    override val sizeMode = SizeMode.Single

    /**
     * Resolved from the global Koin container when the widget object is constructed, so Koin must
     * already be started by then.
     */
    private val widgetManager: WidgetManager = KoinJavaComponent.getKoin().get()

    /**
     * provideContent keeps the composition alive while the session runs, so each new emission
     * collected in SquareWidgetRoute recomposes the widget.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            SquareWidgetRoute(widgetManager)
        }
    }
}

/**
 * Derives display values from uiState and draws the clickable widget. The derived values live in
 * remembered state, so the first frame after a state change still shows the previous values until
 * the effect below writes the new ones.
 */
@Composable
fun SquareWidgetComponent(uiState: SquareWidgetState) {
    // Defaults used before the effect first runs: black background, live off, empty date line, no
    // scoreboard, and both team names bold.
    val backgroundColor = remember { mutableStateOf(Color.Black) }
    val isNow = remember { mutableStateOf(false) }
    val dayAndTime = remember { mutableStateOf("") }
    val shouldShowScoreboard = remember { mutableStateOf(false) }
    val isHomeBold = remember { mutableStateOf(true) }
    val isAwayBold = remember { mutableStateOf(true) }

    // Keyed on uiState, so the block runs again whenever a state unequal to the previous one
    // arrives. Writing the remembered values then triggers a recomposition that shows them.
    LaunchedEffect(uiState) {
        // Loading, Error and EmptyState keep a plain black background. Match and Stagnation both
        // use the team color from getTeamColor with applyOverlay applied.
        backgroundColor.value = when (uiState) {
            is SquareWidgetState.Loading, is SquareWidgetState.Error,
            SquareWidgetState.EmptyState -> Color.Black

            is SquareWidgetState.Match -> getTeamColor(
                uiState.data.color,
                uiState.data.teamColor,
            ).applyOverlay()

            is SquareWidgetState.Stagnation -> getTeamColor(
                uiState.data.color,
                uiState.data.teamColor,
            ).applyOverlay()
        }

        // Stays empty when the match has no time, which leaves the line as the day followed by the
        // separator and nothing after it.
        var dateText = ""

        when (uiState) {
            is SquareWidgetState.Match -> {
                // A missing match counts as not live.
                isNow.value = uiState.data.match?.isNow() ?: false
                // Relative labels are checked in the order today, tomorrow, yesterday, and the raw
                // date is reformatted only when none matches. The date is read as year-month-day
                // text: characters 8–9 become the day and 5–6 the month, so a value shaped like
                // yyyy-MM-dd becomes dd/MM. A date shorter than 10 characters, or a missing one,
                // gives an empty day.
                val day = when {
                    uiState.data.match?.isToday() == true -> "Hoje"
                    uiState.data.match?.isTomorrow() == true -> "Amanhã"
                    uiState.data.match?.isYesterday() == true -> "Ontem"
                    else -> {
                        val date = uiState.data.match?.date ?: ""
                        if (date.length >= 10) date.substring(8, 10) + "/" + date.substring(5, 7) else ""
                    }
                }

                // take(5) keeps hours and minutes from a value such as hh:mm:ss; a shorter value
                // is kept whole.
                uiState.data.match?.time?.let {
                    dateText = it.take(5)
                }

                // Produces text like "Hoje • hh:mm", which the match layout shows only when the
                // match is not live.
                dayAndTime.value = "$day • $dateText"
                // Scores are shown only for matches whose moment is PAST.
                shouldShowScoreboard.value = uiState.data.match?.moment == MatchMoment.PAST

                // The bold flags change only here. For a non-past match they keep their last
                // values, which start as both bold.
                if (shouldShowScoreboard.value) {
                    // A missing scoreboard or side counts as 0 for the comparison.
                    val home = uiState.data.match?.scoreboard?.home ?: 0
                    val away = uiState.data.match?.scoreboard?.away ?: 0

                    // A draw makes both names bold; otherwise only the higher score is bold, so 2
                    // to 1 leaves home bold and away normal.
                    if (home == away) {
                        isHomeBold.value = true
                        isAwayBold.value = true
                    } else {
                        isHomeBold.value = home > away
                        isAwayBold.value = away > home
                    }
                }
            }

            else -> {
                // Only the live flag and the date line are reset here. The scoreboard and bold
                // flags are read only by the match layout, which this state does not draw.
                isNow.value = false
                dayAndTime.value = ""
            }
        }
    }

    // The whole 158 dp box is the tap target. The current state travels as an action parameter
    // under the key "state", which has to match the STATE_PARAMETER_KEY that
    // SquareWidgetActionCallback reads.
    Box(
        modifier = GlanceModifier
            .size(158.dp)
            .clickable(
                actionRunCallback<SquareWidgetActionCallback>(
                    parameters = actionParametersOf(
                        ActionParameters.Key<SquareWidgetState>("state") to uiState,
                    ),
                ),
            ),
    ) {
        // Passes the remembered values rather than recomputing them, so the effect above is the
        // only place they are derived.
        SquareWidgetContent(
            state = uiState,
            background = backgroundColor.value,
            isNow = isNow.value,
            dayAndTime = dayAndTime.value,
            shouldShowScoreboard = shouldShowScoreboard.value,
            isHomeBold = isHomeBold.value,
            isAwayBold = isAwayBold.value,
        )
    }
}

/**
 * Draws two layers inside the parent Box: the first when picks the background image and either a
 * logo or a shield, and the second picks the padded foreground column. Because later Box children
 * draw on top, the column's text sits over the shield.
 */
@Composable
private fun SquareWidgetContent(
    state: SquareWidgetState,
    background: Color,
    isNow: Boolean,
    dayAndTime: String,
    shouldShowScoreboard: Boolean,
    isHomeBold: Boolean,
    isAwayBold: Boolean,
) {
    // The background drawable is tinted with the derived color, so the same shape serves every
    // state.
    Image(
        provider = ImageProvider(R.drawable.shape_widget_background),
        contentDescription = null,
        modifier = GlanceModifier.size(158.dp),
        colorFilter = ColorFilter.tint(ColorProvider(background)),
    )

    when (state) {
        is SquareWidgetState.Loading, is SquareWidgetState.Error,
        SquareWidgetState.EmptyState,
        -> {
            // Loading, Error and EmptyState share one fixed 120 dp image instead of a team shield.
            Image(
                provider = ImageProvider(R.drawable.ge_square_widget),
                contentDescription = null,
                modifier = GlanceModifier
                    .size(120.dp),
            )
        }

        is SquareWidgetState.Stagnation -> {
            // Stagnation and Match both draw the team's stylized shield, passing it the background
            // color.
            StylizedShield(state.data.shieldUrl, background)
        }

        is SquareWidgetState.Match -> {
            StylizedShield(state.data.shieldUrl, background)
        }
    }

    // Each branch wraps its content in the same 12 dp padded Column; Error reuses the empty-state
    // content.
    when (state) {
        is SquareWidgetState.Loading -> {
            Column(
                modifier = GlanceModifier
                    .padding(12.dp),
            ) {
                SquareWidgetLoadingContent()
            }
        }

        SquareWidgetState.EmptyState, is SquareWidgetState.Error -> {
            Column(
                modifier = GlanceModifier
                    .padding(12.dp),
            ) {
                SquareWidgetEmptyContent()
            }
        }

        is SquareWidgetState.Stagnation -> {
            Column(
                modifier = GlanceModifier
                    .padding(12.dp),
            ) {
                SquareWidgetStagnationContent(state)
            }
        }

        is SquareWidgetState.Match -> {
            Column(
                modifier = GlanceModifier
                    .padding(12.dp),
            ) {
                SquareWidgetMatchContent(
                    state = state,
                    isNow = isNow,
                    dayAndTime = dayAndTime,
                    shouldShowScoreboard = shouldShowScoreboard,
                    isHomeBold = isHomeBold,
                    isAwayBold = isAwayBold,
                )
            }
        }
    }
}

/**
 * Shows the team-news prompt 56 dp below the top. The cast assumes a Stagnation state, which holds
 * because only the Stagnation branch of SquareWidgetContent calls this; any other state would
 * throw a ClassCastException.
 */
@Composable
private fun ColumnScope.SquareWidgetStagnationContent(state: SquareWidgetState) {
    Spacer(modifier = GlanceModifier.height(56.dp))
    Text(
        text = "Ver mais notícias do ${(state as SquareWidgetState.Stagnation).data.name}",
        style = TextStyle(
            color = ColorProvider(Color.White),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
        ),
    )
}

/**
 * Lays out, from top to bottom, the date line or live row, the home row, the away row and the
 * championship name. state is cast to Match at each use, which holds because only the Match branch
 * calls this.
 */
@Composable
private fun ColumnScope.SquareWidgetMatchContent(
    state: SquareWidgetState,
    isNow: Boolean,
    dayAndTime: String,
    shouldShowScoreboard: Boolean,
    isHomeBold: Boolean,
    isAwayBold: Boolean,
) {
    Row {
    }

    Spacer(modifier = GlanceModifier.height(32.dp))

    if (isNow) {
        // When the match is live, the day-and-time text is not drawn and a 24 dp-high row takes
        // its place.
        Row(
            modifier = GlanceModifier.height(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
        }
    } else {
        Text(
            text = dayAndTime,
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
            ),
            maxLines = 1,
        )
    }

    // fillMaxWidth lets the team name's defaultWeight take whatever width the shield and score
    // leave, which pushes the score to the right edge.
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SquareWidgetHomeTeam(
            state = state as SquareWidgetState.Match,
            shouldShowScoreboard = shouldShowScoreboard,
            isHomeBold = isHomeBold,
        )
    }

    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SquareWidgetAwayTeam(
            state = state as SquareWidgetState.Match,
            shouldShowScoreboard = shouldShowScoreboard,
            isAwayBold = isAwayBold,
        )
    }

    // A missing match or championship name yields an empty line.
    Text(
        text = (state as SquareWidgetState.Match).data.match?.championshipName ?: "",
        style = TextStyle(
            color = ColorProvider(Color.White),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
        ),
        maxLines = 1,
    )
}

/**
 * Draws one home row: a 24 dp shield, a weighted name and, when scores are shown, the goals plus
 * any penalty count. All the text in the row is bold or normal together, according to isHomeBold.
 */
@Composable
private fun RowScope.SquareWidgetHomeTeam(
    state: SquareWidgetState.Match,
    shouldShowScoreboard: Boolean,
    isHomeBold: Boolean,
) {
    // A missing URL or name falls back to an empty string, which is handed to Shield as it is.
    Shield(
        url = state.data.match?.homeTeamShieldUrl ?: "",
        teamName = state.data.match?.homeTeamName ?: "",
        modifier = GlanceModifier.size(24.dp),
    )

    Spacer(modifier = GlanceModifier.width(4.dp))

    Text(
        text = state.data.match?.homeTeamName ?: "",
        modifier = GlanceModifier.defaultWeight(),
        style = TextStyle(
            color = ColorProvider(Color.White),
            fontSize = 16.sp,
            fontWeight = if (isHomeBold) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
        ),
        maxLines = 1,
    )

    if (shouldShowScoreboard) {
        Spacer(modifier = GlanceModifier.width(4.dp))
        Text(
            text = state.data.match?.scoreboard?.home.toString(),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 16.sp,
                fontWeight = if (isHomeBold) FontWeight.Bold else FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
            ),
            maxLines = 1,
        )

        // The penalty count appears only when present, in brackets and a smaller 12 sp font, so 4
        // shows as [4].
        state.data.match?.scoreboard?.penaltyHome?.let { penalty ->
            Spacer(modifier = GlanceModifier.width(4.dp))
            Text(
                text = "[$penalty]",
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 12.sp,
                    fontWeight = if (isHomeBold) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                ),
                maxLines = 1,
            )
        }
    }
}

/**
 * Mirrors the home row for the away side, using the away fields and isAwayBold.
 */
@Composable
private fun RowScope.SquareWidgetAwayTeam(
    state: SquareWidgetState.Match,
    shouldShowScoreboard: Boolean,
    isAwayBold: Boolean,
) {
    Shield(
        url = state.data.match?.awayTeamShieldUrl ?: "",
        teamName = state.data.match?.awayTeamName ?: "",
        modifier = GlanceModifier.size(24.dp),
    )

    Spacer(modifier = GlanceModifier.width(4.dp))

    Text(
        text = state.data.match?.awayTeamName ?: "",
        modifier = GlanceModifier.defaultWeight(),
        style = TextStyle(
            color = ColorProvider(Color.White),
            fontSize = 16.sp,
            fontWeight = if (isAwayBold) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
        ),
        maxLines = 1,
    )

    if (shouldShowScoreboard) {
        Spacer(modifier = GlanceModifier.width(4.dp))
        Text(
            text = state.data.match?.scoreboard?.away.toString(),
            style = TextStyle(
                color = ColorProvider(Color.White),
                fontSize = 16.sp,
                fontWeight = if (isAwayBold) FontWeight.Bold else FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
            ),
            maxLines = 1,
        )

        state.data.match?.scoreboard?.penaltyAway?.let { penalty ->
            Spacer(modifier = GlanceModifier.width(4.dp))
            Text(
                text = "[$penalty]",
                style = TextStyle(
                    color = ColorProvider(Color.White),
                    fontSize = 12.sp,
                    fontWeight = if (isAwayBold) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                ),
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun SquareWidgetLoadingContent() {
}

@Composable
private fun SquareWidgetEmptyContent() {
}

/**
 * The previews use the same 158 by 158 size as the widget box.
 */
@Preview(heightDp = 158, widthDp = 158)
@Composable
private fun SquareWidgetEmptyStatePreview() {
    SquareWidgetComponent(SquareWidgetState.EmptyState)
}

@Preview(heightDp = 158, widthDp = 158)
@Composable
private fun SquareWidgetLoadingPreview() {
    SquareWidgetComponent(SquareWidgetState.Loading)
}

/**
 * collectAsState starts from EmptyState, so until the flow emits, the widget shows the empty
 * layout with the fixed image. Each later emission recomposes SquareWidgetComponent.
 */
@Composable
fun SquareWidgetRoute(widgetManager: WidgetManager) {
    SquareWidgetComponent(widgetManager.getSquareWidgetState().collectAsState(SquareWidgetState.EmptyState).value)
}
