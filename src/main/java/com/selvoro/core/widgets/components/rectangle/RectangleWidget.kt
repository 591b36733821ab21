/*
 * Draws the rectangular home-screen widget card with Glance and turns taps on it into callback
 * actions. RectangleWidget gets a WidgetManager from Koin and, in provideGlance, composes
 * RectangleWidgetRoute. The route collects the manager's state stream and passes each value to
 * RectangleWidgetComponent. The component keeps a few remembered display values: the background
 * tint, the live flag, the status line and the scoreboard and bold flags. A LaunchedEffect
 * recomputes them whenever the state changes, then the component stacks layers in a fixed-size
 * Box, choosing the layers by the state's subtype. Every clickable area starts
 * RectangleWidgetActionCallback, passing an origin and the current state under the keys
 * "action_origin" and "state".
 */
package com.selvoro.core.widgets.components.rectangle

import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.skeletonColumnContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.rowTextAndImageContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.buttonColumnContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.chooseTeamColumnContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.logoRowContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.newsLabelContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.keepUpdatedLabelContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.agendaLabelContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.howItWentLabelContent
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetComposables.videosLabelContent
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.selvoro.core.widgets.WidgetManager
import org.koin.java.KoinJavaComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.ColorFilter
import androidx.glance.preview.Preview
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.selvoro.core.R
import com.selvoro.core.widgets.WidgetFormat
import com.selvoro.core.widgets.components.Shield
import com.selvoro.core.widgets.components.StylizedShield
import com.selvoro.core.widgets.components.model.MatchMoment
import com.selvoro.core.widgets.components.model.TeamData
import com.selvoro.core.widgets.components.model.isNow
import com.selvoro.core.widgets.components.model.isToday
import com.selvoro.core.widgets.components.model.isTomorrow
import com.selvoro.core.widgets.components.model.isYesterday
import com.selvoro.core.widgets.extensions.applyOverlay
import com.selvoro.core.widgets.utils.getTeamColor

/**
 * Glance widget whose content comes entirely from WidgetManager's rectangle state stream;
 * RectangleWidgetReceiver creates a new instance each time its glanceAppWidget property is read.
 */
class RectangleWidget : GlanceAppWidget() {
    /**
     * Looked up from Koin's root scope when this object is constructed, so the WidgetManager
     * definition must already be registered before the receiver builds the widget.
     */
    private val widgetManager: WidgetManager = KoinJavaComponent.getKoin()
        ._scopeRegistry
        .rootScope
        .get(WidgetManager::class)

    /**
     * Single mode uses one layout whatever the host size, which fits the fixed 338×158 dp card and
     * the same preview size below.
     */
    override val sizeMode: SizeMode.Single = SizeMode.Single

    /**
     * Neither context nor id is read here; what is drawn depends only on the state that the route
     * collects from the manager.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { RectangleWidgetRoute(widgetManager) }
    }
}

/**
 * Renders one widget state. Loading, EmptyState, Stagnation and Match each add their own layers
 * over the tinted background. Error, and any other subtype, falls through every branch and shows
 * only the black background shape, which can still be tapped.
 */
@Composable
fun RectangleWidgetComponent(uiState: RectangleWidgetState) {
    // Tint applied to the background shape; it is black at first and stays black for every state
    // except Match and Stagnation.
    val backgroundColor = remember { mutableStateOf<Color>(Color.Black) }
    // True only while the match moment is live; when set, the status text shows the live label
    // instead of the date and time.
    val isNowState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Holds the formatted "day part • HH:mm" line shown when the match is not live.
    val dayAndTimeState: MutableState<String> = remember { mutableStateOf("") }
    // True only for PAST matches; it controls whether the score and penalty texts appear in both
    // team rows.
    val shouldShowScoreboardState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Both flags start bold and are changed only in the PAST branch of the effect. The winner is
    // bold, or both are bold on a tie; the flags are read only by the Match layout.
    val isHomeBoldState = remember { mutableStateOf<Boolean>(true) }
    val isAwayBoldState = remember { mutableStateOf<Boolean>(true) }

    // Keyed on uiState, so the effect restarts whenever a state that is not equal arrives
    // (data-class equality for Match and Stagnation). It runs after composition, so the first pass
    // for a new state still uses the earlier values until these writes cause a recomposition.
    LaunchedEffect(uiState) {
        // Match and Stagnation build the same tint from the team's two hex colors through
        // getTeamColor, then applyOverlay; Loading, EmptyState and Error get black.
        backgroundColor.value = when (uiState) {
                is RectangleWidgetState.Match -> {
                    getTeamColor(
                        hexMaxVideo = uiState.data.color,
                        colorHex = uiState.data.teamColor
                    ).applyOverlay()
                }
                is RectangleWidgetState.Stagnation -> {
                    getTeamColor(
                        hexMaxVideo = uiState.data.color,
                        colorHex = uiState.data.teamColor
                    ).applyOverlay()
                }
                else -> Color.Black
            }
        // Only Match computes the status and scoreboard values. Other states clear the live flag
        // and the status text; the remaining flags are read only inside the Match layout.
        when (uiState) {
            is RectangleWidgetState.Match -> {
                // A null match compares as not true, so it counts as not live.
                isNowState.value = uiState.data.match?.isNow() == true

                // The relative checks are tried in the order today, tomorrow, yesterday, and the
                // first match picks its fixed word. Otherwise the date is reformatted, so a date
                // in yyyy-MM-dd form with time 19:30:00 gives "dd/MM • 19:30". take(5) keeps hours
                // and minutes. A null match or null time leaves an empty side, so a null match
                // yields " • ".
                dayAndTimeState.value = (when {
                    uiState.data.match?.isToday() == true -> "Hoje"
                    uiState.data.match?.isTomorrow() == true -> "Amanhã"
                    uiState.data.match?.isYesterday() == true -> "Ontem"
                    else -> with((uiState.data.match?.date.orEmpty())) {
                        // Dates are expected as yyyy-MM-dd; anything shorter has no day/month to show
                        if (length < 10) {
                            ""
                        } else {
                            // Characters 8–9 are the day and 5–6 the month in yyyy-MM-dd, so the
                            // output puts the day first.
                            val day = substring(8, 10)
                            val month = substring(5, 7)
                            "$day/$month"
                        }
                    }
                }) + " • " + (uiState.data.match?.time?.take(5) ?: "")

                // Only a PAST moment shows the score. NOW, other moments and a null match hide it.
                shouldShowScoreboardState.value = uiState.data.match?.moment == MatchMoment.PAST
                if (shouldShowScoreboardState.value) {
                    with(uiState.data.match) {
                        // A missing scoreboard or side counts as 0, so a past match without scores
                        // is treated as a tie and both names are bold.
                        val homeScore = this?.scoreboard?.home ?: 0
                        val awayScore = this?.scoreboard?.away ?: 0

                        // Examples: 2–1 makes only home bold, 0–3 only away, and 1–1 both. Penalty
                        // counts are not part of this comparison, so a tie that went to penalties
                        // still makes both sides bold.
                        if (homeScore == awayScore) {
                            isHomeBoldState.value = true
                            isAwayBoldState.value = true
                        } else {
                            isHomeBoldState.value = homeScore > awayScore
                            isAwayBoldState.value = awayScore > homeScore
                        }
                    }
                }
            }
            else -> {
                isNowState.value = false
                dayAndTimeState.value = ""
            }
        }
    }

    // The card is a fixed 338×158 dp, and a tap on its body sends origin WIDGET with the current
    // state. The key names must equal the constants in RectangleWidgetActionCallback: a mismatched
    // origin key ends in onWidgetClick, and a mismatched state key makes the callback use Loading.
    Box(
        modifier = GlanceModifier
            .width(338.dp)
            .height(158.dp)
            .clickable(
                actionRunCallback<RectangleWidgetActionCallback>(
                    actionParametersOf(
                        ActionParameters.Key<RectangleWidgetActionOrigin>("action_origin") to RectangleWidgetActionOrigin.WIDGET,
                        ActionParameters.Key<RectangleWidgetState>("state") to uiState,
                    ),
                ),
            ),
        content = {
            Image(
                provider = ImageProvider(R.drawable.shape_widget_background),
                contentDescription = null,
                modifier = GlanceModifier.width(338.dp).height(158.dp),
                colorFilter = ColorFilter.tint(colorProvider = ColorProvider(backgroundColor.value)),
            )

            if (uiState is RectangleWidgetState.Loading) {
                // Loading draws two columns at the same 12dp padding. This one comes before the
                // logo image and buttonColumnContent comes after it, so they share the card area
                // at different layers.
                Column(modifier = GlanceModifier.padding(12.dp)) {
                    skeletonColumnContent()
                }
            }

            if (uiState is RectangleWidgetState.EmptyState) {
                // The empty state starts with the text-and-image row; the side logo and the
                // choose-team column are drawn over it further down.
                Row {
                    rowTextAndImageContent()
                }
            }

            if (uiState is RectangleWidgetState.Stagnation) {
                // Two-line prompt with the team name, drawn at top-left over the tint; the team
                // shield is added on the right in a later layer.
                Column(modifier = GlanceModifier.padding(12.dp)) {
                    Text(
                        text = "Ver mais notícias\ndo ${uiState.data.name}",
                        style = TextStyle(
                            color = ColorProvider(color = Color.White),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif,
                        ),
                    )
                }
            }

            if (
                uiState is RectangleWidgetState.Loading ||
                uiState is RectangleWidgetState.EmptyState
            ) {
                // Shared side logo for Loading and EmptyState. For Loading it lies in the stack
                // between the skeleton column and the button column, as the earlier comment
                // describes.
                Image(
                    provider = ImageProvider(R.drawable.ge_rectangle_widget),
                    contentDescription = null,
                    modifier = GlanceModifier
                        .size(150.dp)
                        .padding(start = 174.dp),
                )
            }

            if (uiState is RectangleWidgetState.Loading) {
                Column(
                    modifier = GlanceModifier.padding(12.dp),
                ) {
                    // Second Loading layer, with the same 12 dp padding as the skeleton column so
                    // both share the same origin.
                    buttonColumnContent()
                }
            }

            if (uiState is RectangleWidgetState.EmptyState) {
                Column(
                    modifier = GlanceModifier.padding(12.dp),
                ) {
                    // The choose-team column sits on top of the empty-state row and the side logo
                    // because Box children drawn later overlay earlier ones.
                    chooseTeamColumnContent()
                }
            }

            if (uiState is RectangleWidgetState.Stagnation) {
                // The 174 dp spacer pushes the shield into the right part of the card; it uses the
                // same tint as the background.
                Row {
                    Spacer(modifier = GlanceModifier.width(width = 174.dp))
                    StylizedShield(
                        imageUrl = uiState.data.shieldUrl,
                        color = backgroundColor.value,
                        format = WidgetFormat.RECTANGLE
                    )
                }
            }

            if (uiState is RectangleWidgetState.Match) {
                // The Match shield is placed like the Stagnation one but is drawn first, so the
                // logo row and the info row below cover it.
                Row {
                    Spacer(modifier = GlanceModifier.width(width = 174.dp))
                    StylizedShield(
                        imageUrl = uiState.data.shieldUrl,
                        color = backgroundColor.value,
                        format = WidgetFormat.RECTANGLE
                    )
                }
            }

            if (uiState is RectangleWidgetState.Match) {
                // The logo row spans the full width and is padded 12 dp from the top; the info row
                // that follows is stacked over it in the same Box.
                Row(modifier = GlanceModifier.fillMaxWidth().padding(top = 12.dp)) {
                    logoRowContent()
                }
                // Two columns. The weighted left column takes the width that the unweighted right
                // column leaves. Each column ends with a weighted spacer before its button, so
                // both buttons sit on the bottom edge.
                Row(modifier = GlanceModifier.fillMaxSize().padding(12.dp)) {
                    // Match info: status, teams, championship and main action
                    Column(modifier = GlanceModifier.fillMaxHeight().defaultWeight()) {
                        // The live label replaces the date and time whenever isNowState is true;
                        // maxLines keeps the line to one row.
                        Text(
                            text = if (isNowState.value) "Agora no Sportly!" else dayAndTimeState.value,
                            style = TextStyle(
                                color = ColorProvider(color = Color.White),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.SansSerif,
                            ),
                            maxLines = 1
                        )
                        Spacer(GlanceModifier.height(2.dp))

                        // Home team name & score
                        Row(
                            modifier = GlanceModifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Missing match data gives an empty URL and name, and these are passed
                            // to Shield unchanged.
                            Shield(
                                url = uiState.data.match?.homeTeamShieldUrl.orEmpty(),
                                teamName = uiState.data.match?.homeTeamName.orEmpty(),
                                modifier = GlanceModifier.size(24.dp)
                            )
                            Spacer(GlanceModifier.width(4.dp))
                            // The weighted name takes the rest of the row, so the score and
                            // penalty texts stay at the right edge; long names are cut to one
                            // line.
                            Text(
                                text = uiState.data.match?.homeTeamName.orEmpty(),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = ColorProvider(color = Color.White),
                                    fontSize = 16.sp,
                                    fontWeight = if (isHomeBoldState.value) FontWeight.Bold else FontWeight.Normal,
                                    fontFamily = FontFamily.SansSerif,
                                ),
                                maxLines = 1
                            )
                            // The score and penalty texts appear only for past matches. The
                            // bracketed penalty count, for example [4], appears only when that
                            // side's penalty value is not null, and it uses the same bold flag as
                            // the score.
                            if (shouldShowScoreboardState.value) {
                                Spacer(GlanceModifier.width(4.dp))
                                Text(
                                    text = uiState.data.match?.scoreboard?.home.toString(),
                                    style = TextStyle(
                                        color = ColorProvider(color = Color.White),
                                        fontSize = 16.sp,
                                        fontWeight = if (isHomeBoldState.value) FontWeight.Bold else FontWeight.Normal,
                                        fontFamily = FontFamily.SansSerif,
                                    ),
                                    maxLines = 1
                                )
                                // The smaller 12 sp size sets the penalty count apart from the 16
                                // sp score beside it.
                                uiState.data.match?.scoreboard?.penaltyHome?.let {
                                    Spacer(GlanceModifier.width(4.dp))
                                    Text(
                                        text = "[$it]",
                                        style = TextStyle(
                                            color = ColorProvider(color = Color.White),
                                            fontSize = 12.sp,
                                            fontWeight = if (isHomeBoldState.value) FontWeight.Bold else FontWeight.Normal,
                                            fontFamily = FontFamily.SansSerif,
                                        ),
                                        maxLines = 1
                                    )
                                }
                            }
                        }

                        // Away team name & score
                        Row(
                            modifier = GlanceModifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Mirrors the home row using the away fields and isAwayBoldState, so
                            // both rows line up column for column.
                            Shield(
                                url = uiState.data.match?.awayTeamShieldUrl.orEmpty(),
                                teamName = uiState.data.match?.awayTeamName.orEmpty(),
                                modifier = GlanceModifier.size(24.dp)
                            )
                            Spacer(GlanceModifier.width(4.dp))
                            Text(
                                text = uiState.data.match?.awayTeamName.orEmpty(),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = ColorProvider(color = Color.White),
                                    fontSize = 16.sp,
                                    fontWeight = if (isAwayBoldState.value) FontWeight.Bold else FontWeight.Normal,
                                    fontFamily = FontFamily.SansSerif,
                                ),
                                maxLines = 1
                            )
                            // Shown under the same PAST-only flag as the home score, so the two
                            // sides always appear or hide together.
                            if (shouldShowScoreboardState.value) {
                                Spacer(GlanceModifier.width(4.dp))
                                Text(
                                    text = uiState.data.match?.scoreboard?.away.toString(),
                                    style = TextStyle(
                                        color = ColorProvider(color = Color.White),
                                        fontSize = 16.sp,
                                        fontWeight = if (isAwayBoldState.value) FontWeight.Bold else FontWeight.Normal,
                                        fontFamily = FontFamily.SansSerif,
                                    ),
                                    maxLines = 1
                                )
                                uiState.data.match?.scoreboard?.penaltyAway?.let {
                                    Spacer(GlanceModifier.width(4.dp))
                                    Text(
                                        text = "[$it]",
                                        style = TextStyle(
                                            color = ColorProvider(color = Color.White),
                                            fontSize = 12.sp,
                                            fontWeight = if (isAwayBoldState.value) FontWeight.Bold else FontWeight.Normal,
                                            fontFamily = FontFamily.SansSerif,
                                        ),
                                        maxLines = 1
                                    )
                                }
                            }
                        }

                        // The championship name is cut to one line and is empty when there is no
                        // match.
                        Text(
                            text = uiState.data.match?.championshipName.orEmpty(),
                            style = TextStyle(
                                color = ColorProvider(color = Color.White),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.SansSerif,
                            ),
                            maxLines = 1
                        )
                        // Takes the rest of the column's height, which pushes the primary button
                        // to the bottom.
                        Spacer(GlanceModifier.defaultWeight())

                        // Primary button by moment. PAST opens news, NOW the stay-in-the-loop
                        // action, and anything else, including a null moment or a null match, the
                        // schedule action. Each button sends its origin together with the current
                        // state.
                        when (uiState.data.match?.moment) {
                            MatchMoment.PAST -> {
                                Box(
                                    modifier = GlanceModifier
                                        .background(ImageProvider(R.drawable.shape_widget_button))
                                        .width(155.dp)
                                        .height(40.dp)
                                        .cornerRadius(8.dp)
                                        .clickable(
                                            actionRunCallback<RectangleWidgetActionCallback>(
                                                actionParametersOf(
                                                    ActionParameters.Key<RectangleWidgetActionOrigin>("action_origin") to RectangleWidgetActionOrigin.NEWS_BUTTON,
                                                    ActionParameters.Key<RectangleWidgetState>("state") to uiState
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center,
                                    content = { newsLabelContent() }
                                )
                            }
                            MatchMoment.NOW -> {
                                Box(
                                    modifier = GlanceModifier
                                        .background(ImageProvider(R.drawable.shape_widget_button))
                                        .width(155.dp)
                                        .height(40.dp)
                                        .cornerRadius(8.dp)
                                        .clickable(
                                            actionRunCallback<RectangleWidgetActionCallback>(
                                                actionParametersOf(
                                                    ActionParameters.Key<RectangleWidgetActionOrigin>("action_origin") to RectangleWidgetActionOrigin.STAY_IN_THE_LOOP_BUTTON,
                                                    ActionParameters.Key<RectangleWidgetState>("state") to uiState
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center,
                                    content = { keepUpdatedLabelContent() }
                                )
                            }
                            else -> {
                                Box(
                                    modifier = GlanceModifier
                                        .background(ImageProvider(R.drawable.shape_widget_button))
                                        .width(155.dp)
                                        .height(40.dp)
                                        .cornerRadius(8.dp)
                                        .clickable(
                                            actionRunCallback<RectangleWidgetActionCallback>(
                                                actionParametersOf(
                                                    ActionParameters.Key<RectangleWidgetActionOrigin>("action_origin") to RectangleWidgetActionOrigin.SCHEDULE_BUTTON,
                                                    ActionParameters.Key<RectangleWidgetState>("state") to uiState
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center,
                                    content = { agendaLabelContent() }
                                )
                            }
                        }
                    }

                    // Fixed 4 dp gap between the weighted left column and the button column on the
                    // right.
                    Spacer(GlanceModifier.width(4.dp))

                    // This column has no weight, so its width comes from its 155 dp button.
                    Column(modifier = GlanceModifier.fillMaxHeight()) {
                        // Keeps the secondary button level with the primary one. Secondary by
                        // moment: PAST leads to how it went, NOW to videos, anything else to news.
                        // NEWS_BUTTON is therefore on the left for past matches and on the right
                        // for all others.
                        Spacer(GlanceModifier.defaultWeight())

                        // Secondary action, depending on the match moment
                        when (uiState.data.match?.moment) {
                            MatchMoment.PAST -> {
                                Box(
                                    modifier = GlanceModifier
                                        .background(ImageProvider(R.drawable.shape_widget_button))
                                        .width(155.dp)
                                        .height(40.dp)
                                        .cornerRadius(8.dp)
                                        .clickable(
                                            actionRunCallback<RectangleWidgetActionCallback>(
                                                actionParametersOf(
                                                    ActionParameters.Key<RectangleWidgetActionOrigin>("action_origin") to RectangleWidgetActionOrigin.FIND_OUT_HOW_IT_WAS_BUTTON,
                                                    ActionParameters.Key<RectangleWidgetState>("state") to uiState
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center,
                                    content = { howItWentLabelContent() }
                                )
                            }
                            // For a live match, pairs the videos action with the stay-in-the-loop
                            // primary button.
                            MatchMoment.NOW -> {
                                Box(
                                    modifier = GlanceModifier
                                        .background(ImageProvider(R.drawable.shape_widget_button))
                                        .width(155.dp)
                                        .height(40.dp)
                                        .cornerRadius(8.dp)
                                        .clickable(
                                            actionRunCallback<RectangleWidgetActionCallback>(
                                                actionParametersOf(
                                                    ActionParameters.Key<RectangleWidgetActionOrigin>("action_origin") to RectangleWidgetActionOrigin.VIDEOS_BUTTON,
                                                    ActionParameters.Key<RectangleWidgetState>("state") to uiState
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center,
                                    content = { videosLabelContent() }
                                )
                            }
                            else -> {
                                Box(
                                    modifier = GlanceModifier
                                        .background(ImageProvider(R.drawable.shape_widget_button))
                                        .width(155.dp)
                                        .height(40.dp)
                                        .cornerRadius(8.dp)
                                        .clickable(
                                            actionRunCallback<RectangleWidgetActionCallback>(
                                                actionParametersOf(
                                                    ActionParameters.Key<RectangleWidgetActionOrigin>("action_origin") to RectangleWidgetActionOrigin.NEWS_BUTTON,
                                                    ActionParameters.Key<RectangleWidgetState>("state") to uiState
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center,
                                    content = { newsLabelContent() }
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Empty-state preview at the widget's fixed 338×158 dp size.
 */
@Preview(heightDp = 158, widthDp = 338)
@Composable
private fun RectangleWidgetEmptyStatePreview() {
    RectangleWidgetComponent(uiState = RectangleWidgetState.EmptyState)
}

/**
 * Loading preview, showing the skeleton, the side logo and the button layers together.
 */
@Preview(heightDp = 158, widthDp = 338)
@Composable
private fun RectangleWidgetLoadingPreview() {
    RectangleWidgetComponent(uiState = RectangleWidgetState.Loading)
}

/**
 * Match preview with a null match: the status line becomes " • ", no score is shown, both names
 * stay bold, and the null moment selects the schedule and news buttons.
 */
@Preview(heightDp = 158, widthDp = 338)
@Composable
private fun RectangleWidgetMatchPreview() {
    RectangleWidgetComponent(
        uiState = RectangleWidgetState.Match(
            TeamData(
                id = 1234,
                name = "Flamengo",
                color = "#FF0000",
                teamColor = "#FF0000",
                url = "https://sports.example/futebol/times/flamengo/",
                shieldUrl = "https://media.example/media/organizations/2018/04/10/Flamengo-2018.svg",
                null
            )
        )
    )
}

/**
 * Collects the manager's state with EmptyState as the initial value, so the empty card shows until
 * the stream emits. Each emission recomposes the component and restarts its effect when the state
 * differs.
 */
@Composable
fun RectangleWidgetRoute(widgetManager: WidgetManager) {
    RectangleWidgetComponent(
        widgetManager.getRectangleWidgetState()
            .collectAsState(RectangleWidgetState.EmptyState)
            .value
    )
}
