/*
 * Binds one "during" play item to a row: a goal play becomes a Compose GoalCard built from the
 * match references carried on the item, and any other play type becomes a view built by
 * TrDefaultDuringViewHolder and placed in a container. Each bind first hides both containers and
 * disposes the earlier composition, then shows only the one it fills. Compose content goes through
 * safelySetupComposeContent, which waits for layout when needed and skips a view with no parent.
 * Exceptions thrown during bind itself are logged instead of rethrown.
 */
package com.selvoro.confront.presentation.adapters.holders

import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.doOnLayout
import com.selvoro.confront.databinding.ItemTrMoveDuringBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.PlayTypeId
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.presentation.components.goalcard.GoalCard
import com.selvoro.confront.presentation.components.goalcard.GoalCardData
import com.selvoro.confront.presentation.components.goalcard.GoalCardListener
import com.selvoro.confront.presentation.components.goalcard.GoalCardPlayerData
import com.selvoro.confront.presentation.components.goalcard.GoalCardScoreboard
import com.selvoro.confront.presentation.components.goalcard.GoalCardTeamData
import com.selvoro.confront.presentation.components.goalcard.GoalCardTimeData
import com.selvoro.confront.presentation.components.goalcard.GoalCardVideoData
import com.selvoro.confront.domain.entity.AthletesScouts
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.extensions.gone
import com.selvoro.core.extensions.visible
import com.selvoro.googletagmanager.tag.EventActionTag
import com.selvoro.googletagmanager.tag.EventCategoryTag
import com.selvoro.googletagmanager.tag.EventLabelTag
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import ads.AdRequest
import listener.RowScopeContent
import logging.Logger

/**
 * imageLoader, svgStrToBitmap, urlClickedListener and getAthletesScouts reach only the default
 * branch; loadBanner, goalCardListener and confrontTracker serve only the goal card;
 * videoClickedListener is used by both.
 */
class TrDuringViewHolder (
    private val binding: ItemTrMoveDuringBinding,
    private val loadBanner: AdRequest,
    private val imageLoader: ImageLoaderInterface,
    private val svgStrToBitmap: (String) -> Bitmap,
    private val urlClickedListener: (String, Boolean) -> Unit,
    private val videoClickedListener: RowScopeContent,
    private val getAthletesScouts: () -> List<AthletesScouts>?,
    private val goalCardListener: GoalCardListener,
    private val confrontTracker: ConfrontTracking
) : EdgeItemViewHolder(binding.root) {


    /**
     * Period labels passed to GoalCardTimeData as the period text; each one keeps its leading
     * space.
     */
    companion object {
        private const val LABEL_FIRST_TIME = " 1T"
        private const val LABEL_FIRST_TIME_EXTENSION = " 1T (P)"
        private const val LABEL_SECOND_TIME = " 2T"
        private const val LABEL_SECOND_TIME_EXTENSION = " 2T (P)"
    }


    init {
        // The composition is disposed when the view leaves the window, and bind also disposes it
        // explicitly so a recycled row starts empty.
        binding.itemTrMoveDuringCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }

    // Sets the compose content only after layout, and only while the view is attached to a parent
    private fun safelySetupComposeContent(composeView: ComposeView, content: @Composable () -> Unit) {
        // Content is set at once only if the view has been laid out and no new layout is pending;
        // otherwise doOnLayout sets it after the next layout pass.
        if (composeView.isLaidOut && !composeView.isLayoutRequested) {
            try {
                // With no parent, setContent is skipped and the compose view keeps no content for
                // this bind.
                if (composeView.parent != null) {
                    composeView.setContent(content = content)
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        } else {
            composeView.doOnLayout {
                try {
                    if (composeView.parent != null) {
                        composeView.setContent(content = content)
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    override fun bind(item: EdgeItem) {
        try {
            // A non-TrItem throws here, before any container is touched, and the catch below only
            // logs it.
            item as TrItem
            // Both containers are hidden and the old composition is dropped so a reused row never
            // shows the previous item's card or default view.
            binding.itemTrMoveDuringDefault.gone()
            binding.itemTrMoveDuringCompose.gone()
            binding.itemTrMoveDuringCompose.disposeComposition()

            when (item.playType.id) {
                PlayTypeId.GOAL -> {
                    safelySetupComposeContent(binding.itemTrMoveDuringCompose) {
                        item as TrItem

                        // The goal counts as the home team's when the item's team id equals the
                        // equipeId of the first team flagged as home; if no home team exists and
                        // the team id is also null, the null values match and this is true too.
                        val positionTeamMatch = when (item.teamDetails?.id) {
                            item.sdeMatch?.referencias?.equipes?.values?.firstOrNull { it.isHomeTeam }?.equipeId -> true
                            else -> false
                        }

                        // The first team flagged as home and the first not flagged are used; a
                        // missing one leaves its name, badge, colour and abbreviation as empty
                        // strings.
                        val homeTeamData = item.sdeMatch?.referencias?.equipes?.values?.firstOrNull { it.isHomeTeam }
                        val awayTeamData = item.sdeMatch?.referencias?.equipes?.values?.firstOrNull { !it.isHomeTeam }

                        val homeTeamName = homeTeamData?.nomePopular ?: ""
                        val awayTeamName = awayTeamData?.nomePopular ?: ""

                        // The SVG badge is used unless it is null or empty, and the PNG otherwise;
                        // a null PNG also ends as an empty string.
                        val homeTeamBadgeLink = homeTeamData?.escudos?.let { badge ->
                            return@let if (!badge.svg.isNullOrEmpty()) badge.svg else badge.png
                        } ?: ""

                        val awayTeamBadgeLink = awayTeamData?.escudos?.let { badge ->
                            return@let if (!badge.svg.isNullOrEmpty()) badge.svg else badge.png
                        } ?: ""
                        // An empty or unparseable colour makes toColor fall back to Color.Cyan
                        // when the team data is built below.
                        val homeTeamColor = homeTeamData?.cores?.primaria ?: ""
                        val awayTeamColor = awayTeamData?.cores?.primaria ?: ""
                        val homeTeamAbbreviation = homeTeamData?.sigla ?: ""
                        val awayTeamAbbreviation = awayTeamData?.sigla ?: ""

                        // A missing athlete id looks up key 0; a miss gives a null player and the
                        // card gets no player data.
                        val player = item.sdeMatch?.referencias?.atletas?.get(item.athleteDetails?.id ?: 0)

                        // Only the text of the first body block becomes the card subtitle.
                        val gol = item.body?.blocks?.firstOrNull()?.text ?: ""

                        // Only the first video is shown; an empty list gives no video data.
                        val video = item.videos.firstOrNull()

                        val scoreboard = item.scoreboard

                        val goalCardScoreboard = GoalCardScoreboard(
                            home = scoreboard.home,
                            away = scoreboard.away
                        )

                        val period = item.period

                        // For example PRIMEIRO_TEMPO_PRORROGACAO gives " 1T (P)", while the first
                        // half and any unlisted period fall to " 1T".
                        val periodLabel = when(period.id) {
                            PeriodId.SEGUNDO_TEMPO -> LABEL_SECOND_TIME
                            PeriodId.PRIMEIRO_TEMPO_PRORROGACAO -> LABEL_FIRST_TIME_EXTENSION
                            PeriodId.SEGUNDO_TEMPO_PRORROGACAO -> LABEL_SECOND_TIME_EXTENSION
                            else -> LABEL_FIRST_TIME
                        }

                        val timeData = GoalCardTimeData(
                            minutes = item.momentInMinutes(),
                            period = periodLabel
                        )

                        val cardTitle = item.title ?: ""

                        val home = GoalCardTeamData(
                            name = homeTeamName,
                            abbreviation = homeTeamAbbreviation,
                            shieldUrl = homeTeamBadgeLink,
                            color = homeTeamColor.toColor() ?: Color.Cyan
                        )

                        val visitor = GoalCardTeamData(
                            name = awayTeamName,
                            abbreviation = awayTeamAbbreviation,
                            shieldUrl = awayTeamBadgeLink,
                            color = awayTeamColor.toColor() ?: Color.Cyan
                        )

                        val goalCardPlayerData = player?.let { player ->
                            GoalCardPlayerData(
                                name = player.nomePopular,
                                position = player.posicao?.descricao?:"",
                                photoUrl = player.fotoContextual?.highlight,
                                shirtNumber = player.shirtNumber
                            )
                        }

                        // The thumbnail URL is built from the video id at a fixed size, and a null
                        // caption becomes empty.
                        val goalVideoData = video?.let { video ->
                            GoalCardVideoData( id = video.id, imageUrl = "https://s01.video.glbimg.com/640x360/${video.id}.jpg", caption = (video.caption ?: ""))
                        }

                        val data = GoalCardData(
                            goalFromHomeTeam = positionTeamMatch,
                            homeTeam = home,
                            awayTeam = visitor,
                            scoreboard = goalCardScoreboard,
                            title = cardTitle,
                            time = timeData,
                            subtitle = gol,
                            player = goalCardPlayerData,
                            video = goalVideoData,
                            loadBanner = loadBanner,
                            adItem = item.adItem
                        )

                        // A video click records the tracking event first, then calls
                        // videoClickedListener with the id as a Long, a watch URL built from the
                        // same id, and false.
                        GoalCard(
                            data = data,
                            onVideoClick = {videoId ->
                                confrontTracker.trackConfrontEvent(
                                    eventCategory = EventCategoryTag.ImmersionArea(),
                                    eventAction = EventActionTag.PlayVideo(),
                                    eventLabel = EventLabelTag.LivePlayVideo()
                                )
                                videoClickedListener.invoke(videoId.toLong(),"https://globoplay.selvoro.com/v/$videoId/", false)
                            },
                            onShareGoalClick = { dataCard ->
                                goalCardListener.onCardShareButtonClick(dataCard)
                            }
                        )
                    }
                    // The compose container is shown right after content is scheduled, and
                    // onCardView is reported on every goal bind, even when the content itself
                    // waits for layout.
                    binding.itemTrMoveDuringCompose.visible()
                    goalCardListener.onCardView()
                }
                else -> {
                    // A new child builds the default view on each bind and replaces any earlier
                    // child in the default container.
                    binding.itemTrMoveDuringDefault.removeAllViews()
                    binding.itemTrMoveDuringDefault.addView(
                        TrDefaultDuringViewHolder(
                            binding.root,
                            imageLoader,
                            svgStrToBitmap,
                            urlClickedListener,
                            videoClickedListener,
                            getAthletesScouts
                        ).getView(item as TrItem)
                    )
                    binding.itemTrMoveDuringDefault.visible()
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously in bind land here; errors inside the deferred
            // layout callback are logged by safelySetupComposeContent.
            Logger.e(e)
        }
    }

    /**
     * Child builders implement this to turn a TrItem into a standalone View.
     */
    abstract class TrDuringChild {
        abstract fun getView(item: TrItem): View
    }
}
