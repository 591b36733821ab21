/*
 * Drives a football match screen from one match URL and publishes everything the screen shows
 * through LiveData. requestConfrontLive fetches the live event through the use case and registers
 * a push-stream listener. The first result and every pushed update pass through
 * updateConfrontLiveData and then setupStage, which posts the scoreboard and picks an autoplay
 * video, a post-game highlight or a penalty. setConfrontLive must run before requestConfrontLive,
 * because the fetch, the tracking, the video id lookup and video navigation all read confrontUrl.
 * setTimerOrStatusTheGame turns the latest event's timer start into a running or paused
 * MatchTimer, and onCleared stops that timer and closes the push stream.
 */
package com.selvoro.confront.presentation.fragments

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvoro.confront.R
import com.selvoro.confront.domain.entity.BroadcastStatus
import com.selvoro.confront.domain.entity.ConfrontClassification
import com.selvoro.confront.domain.entity.ConfrontLiveEvent
import com.selvoro.confront.domain.entity.ConfrontUpdateListener
import com.selvoro.confront.domain.entity.Match
import com.selvoro.confront.domain.usecase.ClassificationUseCase
import com.selvoro.confront.domain.usecase.ConfrontLiveEventsUseCase
import com.selvoro.confront.model.MediaType
import com.selvoro.confront.model.PlayVideo
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.model.TransmissionBroadcastingItemModel
import com.selvoro.confront.model.TransmissionVideo
import com.selvoro.confront.navigation.NavigatorWrapperImpl
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.confront.utils.MatchTimer
import com.selvoro.baseviews.BaseViewModel
import com.selvoro.core.domain.entity.Penalty
import com.selvoro.core.domain.entity.PeriodId
import com.selvoro.core.globoid.model.GloboIdAuthorizeStatus
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class ConfrontViewModel(
        private val confrontUseCase: ConfrontLiveEventsUseCase,
        private val classificationUseCase: ClassificationUseCase,
        private val navigator: NavigatorWrapperImpl
) : BaseViewModel() {

    companion object {
        private const val THE_GAME = "O jogo"
        private const val APP_VIDEO_ID_PARAM = "appVideoID"
        private const val TIMER_STATUS_START = "INICIADO"
        /**
         * Gates the whole fetch in requestConfrontLive; if it were false, that method would build
         * the listener and then do nothing.
         */
        private const val ACTIVATE_PUSHSTREAM = true
        private const val SERVER_ZONE_ID_NAME = "UTC"
    }

    /**
     * Source of the fetch, the tracking call, the appVideoID query parameter and video navigation;
     * while it is still empty, captureVideoId finds no parameter and returns null.
     */
    var confrontUrl: String = ""
        private set

    var broadcastStatus: BroadcastStatus? = null

    /**
     * Created lazily in setTimerOrStatusTheGame only while a half is running and the timer status
     * is INICIADO; it is discarded whenever the game is not running and cleared in onCleared.
     */
    private var matchTimer: MatchTimer? = null

    private val _classificationLiveData = MutableLiveData<ConfrontClassification>()
    private val _showConfrontLiveData = MutableLiveData<ConfrontLiveEvent>()
    private val _transmissionLiveData = MutableLiveData<List<TransmissionBroadcastingItemModel>>()
    private val _transmissionListLiveData = MutableLiveData<List<TransmissionBroadcastingItemModel>>()
    private val _showTimerOrGameStatusLiveData = MutableLiveData<String>()
    private val _showScoreBoardLiveData = MutableLiveData<Match>()
    private val _showPenaltyLiveData = MutableLiveData<Penalty>()
    private val _showHighlightMatch = MutableLiveData<PlayVideo>()
    private val _showPreMatchHeaderInfoLiveData = MutableLiveData<Boolean>()
    /**
     * Starts with null, so observers see no video id until setupStage or verifyTheGameWithVideo
     * posts one.
     */
    private val _playVideo = MutableLiveData<Int>(null)
    private val _onCountdownPlayVideo = MutableLiveData<Unit>()
    /**
     * match and periodMatch are written only from the initial fetch result, so pushed updates do
     * not change them.
     */
    private var match: Match? = null
    private var periodMatch: PeriodId? = null
    /**
     * Replaced on every update; hasPenalty reads this field instead of taking a parameter.
     */
    private var currentConfrontLiveEvent: ConfrontLiveEvent? = null

    /**
     * A failure is only logged, so classificationLiveData then keeps no value.
     */
    private fun requestClassification(confrontId: String) {
        launch {
            classificationUseCase.getConfrontClassification(confrontId).fold({
                _classificationLiveData.postValue(it)
            }, {
                Timber.tag("Error").e(it, "Error")
            })
        }
    }

    fun navigateToMiniBrowser(url: String) {
        navigator.navigateToMiniBrowser(url)
    }

    /**
     * Keeps the input order and maps each video by mediaType: PREMIERE and SPORTV get the
     * subscriber title, while TVG and every unrecognised type get the free title, and unrecognised
     * types take the GE TV artwork. Every item starts as UNAUTHORIZED. An empty input posts an
     * empty list.
     */
    private fun setTransmissionVideos(confrontLiveTransmissions: List<TransmissionVideo>) {
        _transmissionLiveData.postValue(confrontLiveTransmissions.map {
            when {
                it.mediaType == MediaType.PREMIERE.value -> TransmissionBroadcastingItemModel(
                        title = it.title,
                        backgroundResId = R.drawable.background_mosaic_premiere,
                        subscriberTitle = R.string.transmission_media_user_subscriber,
                        logoResId = R.drawable.ic_premiere_logo_svg,
                        description = it.description,
                        mediaType = it.mediaType,
                        isServiceAuthorized = GloboIdAuthorizeStatus.UNAUTHORIZED,
                        serviceId = it.video.serviceId,
                        id = it.video.id,
                        programId = it.video.programId,
                        subscriberOnly = it.video.subscriberOnly,
                        caption = it.video.caption,
                        geofencing = it.video.geofencing)
                it.mediaType == MediaType.SPORTV.value -> TransmissionBroadcastingItemModel(
                        title = it.title,
                        backgroundResId = R.drawable.background_mosaic_sportv,
                        subscriberTitle = R.string.transmission_media_user_subscriber,
                        logoResId = R.drawable.ic_sportv_logo_svg,
                        description = it.description,
                        mediaType = it.mediaType,
                        isServiceAuthorized = GloboIdAuthorizeStatus.UNAUTHORIZED,
                        serviceId = it.video.serviceId,
                        id = it.video.id,
                        programId = it.video.programId,
                        subscriberOnly = it.video.subscriberOnly,
                        caption = it.video.caption,
                        geofencing = it.video.geofencing)
                it.mediaType == MediaType.TVG.value -> TransmissionBroadcastingItemModel(
                        title = it.title,
                        backgroundResId = R.drawable.background_mosaic_globo,
                        subscriberTitle = R.string.transmission_media_user_free,
                        logoResId = R.drawable.ic_globo_logo_svg,
                        description = it.description,
                        mediaType = it.mediaType,
                        isServiceAuthorized = GloboIdAuthorizeStatus.UNAUTHORIZED,
                        serviceId = it.video.serviceId,
                        id = it.video.id,
                        programId = it.video.programId,
                        subscriberOnly = it.video.subscriberOnly,
                        caption = it.video.caption,
                        geofencing = it.video.geofencing)
                else -> TransmissionBroadcastingItemModel(
                        title = it.title,
                        backgroundResId = R.drawable.background_mosaic_ge_tv,
                        subscriberTitle = R.string.transmission_media_user_free,
                        logoResId = R.drawable.ic_ge_tv_logo,
                        description = it.description,
                        mediaType = it.mediaType,
                        isServiceAuthorized = GloboIdAuthorizeStatus.UNAUTHORIZED,
                        serviceId = it.video.serviceId,
                        id = it.video.id,
                        programId = it.video.programId,
                        subscriberOnly = it.video.subscriberOnly,
                        caption = it.video.caption,
                        geofencing = it.video.geofencing)
            }
        })
    }


    /**
     * For a post-game event, the URL video id wins, else the highlight is used, and a penalty is
     * posted if present. Otherwise only a URL video id is posted. The scoreboard is posted in both
     * cases.
     */
    private fun setupStage(confrontLiveEvent: ConfrontLiveEvent) {
        confrontLiveEvent.run {
            if (isPostGame()) {
                verifyTheGameWithVideo(getEdgesList())
                hasPenalty()
            } else {
                val videoId: Int? = captureVideoId()
                videoId?.let { _playVideo.postValue(it) }
            }
        }

        _showScoreBoardLiveData.postValue(confrontLiveEvent.match)
    }


    /**
     * currentConfrontLiveEvent must be assigned before setupStage, or hasPenalty would read the
     * previous event's penalty. postValue applies on the main thread later, so
     * confrontLiveData.value can briefly still hold the earlier event.
     */
    private fun updateConfrontLiveData(confrontLiveEvent: ConfrontLiveEvent) {
        _showConfrontLiveData.postValue(confrontLiveEvent)
        currentConfrontLiveEvent = confrontLiveEvent
        setupStage(confrontLiveEvent)
    }

    /**
     * The highlight path runs only when the URL has no numeric appVideoID. If the "O jogo" item
     * has no videos, null is posted to highlightMatchVideo.
     */
    private fun verifyTheGameWithVideo(edges: List<TrItem>) {
        captureVideoId()?.let {
            _playVideo.postValue(it)
        } ?: returnTheGame(edges)?.let {
            _showHighlightMatch.postValue(returnPlayVideo(it))
        }
    }


    fun setConfrontLive(url: String) {
        confrontUrl = url
    }

    /**
     * Returns elapsed time since timerStart as "mm:ss". For example, 125 s elapsed gives toMinutes
     * 2 with 5 s left, so "02:05". A start time in the future clamps both parts to 0, so -30 s
     * gives "00:00". Minutes are padded but not capped, so 105 minutes gives "105:…". A blank
     * input gives "00:00". A malformed non-blank input makes parse throw, and nothing here catches
     * it.
     */
    private fun calculateCurrentTimer(timerStart: String): String {
        val timerString: String = if (timerStart.isNotBlank()) {
            val timerStartZone = ZonedDateTime
                    .parse(timerStart, DateTimeFormatter.ISO_ZONED_DATE_TIME
                            .withZone(ZoneId.of(SERVER_ZONE_ID_NAME)))
            // Reads "now" in the parsed zone so that Duration.between compares like with like.
            val now = ZonedDateTime.now(timerStartZone.zone)

            val durationTime = Duration.between(timerStartZone, now)

            val minutes: String = durationTime.toMinutes().coerceAtLeast(0).toString().padStart(2, '0')
            val seconds: String = durationTime.minusMinutes(durationTime.toMinutes()).seconds.coerceAtLeast(0).toString().padStart(2, '0')
            "$minutes:$seconds"
        } else {
            "00:00"
        }
        return timerString
    }

    /**
     * For "…?appVideoID=123" this returns 123; a missing or non-numeric value returns null.
     */
    private fun captureVideoId(): Int? {
        val uri = Uri.parse(confrontUrl)
        return uri.getQueryParameter(APP_VIDEO_ID_PARAM)?.toIntOrNull()
    }

    /**
     * Returns the first item whose playType label equals THE_GAME; a null list or no match returns
     * null.
     */
    private fun returnTheGame(apiRawTrLance: List<TrItem>?): TrItem? {
        apiRawTrLance?.forEach {
            if (it.playType.label == THE_GAME) return it
        }
        return null
    }

    /**
     * Returns the item's first video, or null when the item, its video list or the list's contents
     * are absent.
     */
    private fun returnPlayVideo(apiRawTrLance: TrItem?): PlayVideo? {
        apiRawTrLance?.videos?.let { return it.firstOrNull() }

        return null
    }

    /**
     * Reads the event most recently passed to updateConfrontLiveData rather than a parameter, and
     * posts only when a penalty exists.
     */
    private fun hasPenalty() {
        currentConfrontLiveEvent?.match?.scoreboard?.penalty?.let {
            _showPenaltyLiveData.postValue(it)
        }
    }

    val classificationLiveData: LiveData<ConfrontClassification>
        get() = _classificationLiveData

    val confrontLiveData: LiveData<ConfrontLiveEvent>
        get() = _showConfrontLiveData

    val transmissionVideosLiveData: LiveData<List<TransmissionBroadcastingItemModel>>
        get() = _transmissionLiveData

    val transmissionListLiveData: LiveData<List<TransmissionBroadcastingItemModel>>
        get() = _transmissionListLiveData

    /**
     * Holds the match from the initial fetch only, and is null before that fetch succeeds.
     */
    val preMatchInfo
        get() = match


    val showTimerOrGameStatusLiveData: LiveData<String>
        get() = _showTimerOrGameStatusLiveData

    val showScoreBoardLiveData: LiveData<Match>
        get() = _showScoreBoardLiveData

    val showPenaltyLiveData: LiveData<Penalty>
        get() = _showPenaltyLiveData

    val highlightMatchVideo: LiveData<PlayVideo>
        get() = _showHighlightMatch

    val showPreMatchHeaderInfoLiveData: LiveData<Boolean>
        get() = _showPreMatchHeaderInfoLiveData

    val playVideo: LiveData<Int>
        get() = _playVideo

    val onCountdownPlayVideo: LiveData<Unit>
        get() = _onCountdownPlayVideo

    fun onCountdownPlayVideoAction() {
        _onCountdownPlayVideo.postValue(Unit)
    }

    /**
     * Stores the status for later reads, then signals the header with true.
     */
    fun setPreMatchConfig(broadcastStatus: BroadcastStatus) {
        this.broadcastStatus = broadcastStatus
        _showPreMatchHeaderInfoLiveData.postValue(true)
    }

    fun setTransmissionList(transmissionList: List<TransmissionBroadcastingItemModel>) {
        _transmissionListLiveData.postValue(transmissionList)
    }

    /**
     * True for every period that is not one of the four playing halves (regular or extra time),
     * for example pre-game or post-game.
     */
    private fun isGameIsNotRunning(confrontLiveEvent: ConfrontLiveEvent) =
        confrontLiveEvent.period.id != PeriodId.PRIMEIRO_TEMPO &&
                confrontLiveEvent.period.id != PeriodId.SEGUNDO_TEMPO &&
                confrontLiveEvent.period.id != PeriodId.PRIMEIRO_TEMPO_PRORROGACAO &&
                confrontLiveEvent.period.id != PeriodId.SEGUNDO_TEMPO_PRORROGACAO

    /**
     * Push updates enter through onConfrontUpdate and follow the same path as the first result;
     * onClosed is ignored and onError is only logged. On a successful fetch, tracking runs first,
     * then period and match are stored, classification is requested by event id, and the event and
     * its transmissions are published. A failure is only logged.
     */
    fun requestConfrontLive() {
        launch {
            val pushStreamEventListener = object: ConfrontUpdateListener {
                override fun onClosed() { }

                override fun onError(throwable: Throwable?, stillRetrying: Boolean) {
                    Timber.tag("PushStream").e(throwable, "Error on PushStream")
                }

                override fun onConfrontUpdate(confrontLiveEvent: ConfrontLiveEvent) {
                    this@ConfrontViewModel.updateConfrontLiveData(confrontLiveEvent)
                }
            }

            if (ACTIVATE_PUSHSTREAM) {
                confrontUseCase.getConfrontLiveEvents(confrontUrl, true, pushStreamEventListener).fold({
                    ConfrontTracking().trackConfrontScreenView(confrontUrl, it.period.id, it.match.transmission?.broadcastStatus?.id)
                    periodMatch = it.period.id
                    match = it.match
                    requestClassification(it.id)
                    updateConfrontLiveData(it)
                    setTransmissionVideos(it.transmissionVideo)
                }, {
                    Timber.d("Error when checking editorial tabs for url:  error msg: " + it.message)
                })
            }
        }
    }

    /**
     * Does nothing until confrontLiveData has a value. The computed "mm:ss" is split at the colon;
     * calculateCurrentTimer always returns digits on both sides, so toInt does not fail. For
     * example, "47:12" with status INICIADO gives setChronometer(47, 12, abbreviation, true).
     */
    fun setTimerOrStatusTheGame() {
        _showConfrontLiveData.value?.let { confrontLiveEvent ->
            confrontLiveEvent.period.run {
                with (calculateCurrentTimer(confrontLiveEvent.timerStart)) {
                    val index = indexOf(":")
                    val minutes = this.substring(0, index)
                    val seconds = this.substring(index + 1, this.length)
                    // Outside a playing half, the timer is cleared and dropped, and only the
                    // period abbreviation is shown (empty if it has none).
                    if (isGameIsNotRunning(confrontLiveEvent)) {
                        matchTimer?.clearCounter()
                        matchTimer = null
                        _showTimerOrGameStatusLiveData.postValue(confrontLiveEvent.period.abbreviation ?: "")
                    } else if (confrontLiveEvent.timerStatus == TIMER_STATUS_START) {
                        // Creates the timer only once, so repeated calls reuse the same instance
                        // and callback.
                        matchTimer ?: run {
                            matchTimer = MatchTimer { currentMatchTime ->
                                _showConfrontLiveData.value?.let {
                                    // Stores the tick text before the first space (the whole text
                                    // if it has no space) as the event's currentTime, which the
                                    // paused branch below displays.
                                    currentMatchTime.substringBefore(" ").let { result ->
                                        it.currentTime = result
                                    }
                                }
                                _showTimerOrGameStatusLiveData.postValue(currentMatchTime)
                            }
                        }
                        matchTimer?.setChronometer(minutes.toInt(), seconds.toInt(),
                                abbreviation ?: "", true)
                    } else {
                        // When paused, an existing timer is set with false, and the label shows
                        // the event's last stored currentTime with the abbreviation.
                        matchTimer?.setChronometer(minutes.toInt(), seconds.toInt(),
                                abbreviation ?: "", false)
                        _showTimerOrGameStatusLiveData.postValue("${confrontLiveEvent.currentTime} $abbreviation")
                    }
                }
            }
        }
    }

    /**
     * Reports UNKNOWN before the first fetch succeeds.
     */
    val matchPeriodId
        get() = periodMatch ?: PeriodId.UNKNOWN

    /**
     * Unlike matchPeriodId, a still-null periodMatch falls to else and gives "", not "Pré-jogo";
     * interval and extra-time periods also give "".
     */
    val matchPeriodStatus: String
        get() =
            when (periodMatch) {
                PeriodId.UNKNOWN, PeriodId.PRE_JOGO -> "Pré-jogo"
                PeriodId.PRIMEIRO_TEMPO -> "Primeiro tempo"
                PeriodId.SEGUNDO_TEMPO -> "Segundo tempo"
                PeriodId.POS_JOGO -> "Pós-jogo"
                else -> ""
            }

    fun startPlayerVideo(idVideo: Int) {
        navigator.navigateToVideo(idVideo, confrontUrl)
    }

    /**
     * Stops the timer and closes the push stream, so the listener stops updating this model once
     * it is cleared.
     */
    override fun onCleared() {
        matchTimer?.clearCounter()
        confrontUseCase.closePushStream()
        super.onCleared()
    }
}
