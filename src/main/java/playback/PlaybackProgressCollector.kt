/*
 * Maps one player action to analytics events and emits them into a flow collector. Each
 * non-progress action becomes exactly one event wrapping the same payload. Progress actions
 * instead compare against state kept in the sink's time-change holder, emitting a bucket event
 * when the completion bucket changes and a milestone event at each new 30-second mark. Because
 * that state lives in the tracker, collectors built for successive progress actions of one
 * playback must share the same sink to avoid duplicate events.
 */
package playback

import f.AudioProgressBucket
import gj.FloatMath
import kotlinx.coroutines.flow.FlowCollector
import rh.AnalyticsSink
import rh.AudioProgressEvent
import rh.PlaybackErrorEvent
import rh.PlaybackPausedEvent
import rh.PlaybackResumedEvent
import rh.PlaybackStartedEvent
import rh.ProgressMilestoneEvent
import rh.ScreenEvent
import rh.SeekEvent
import rh.ShareEvent
import rh.VideoEvent
import sh.EndEvent
import sh.PauseEvent
import sh.PlayEvent
import sh.PlayerAction2
import sh.PlaybackErrorAction
import sh.PlaybackResumeAction
import sh.ProgressAction
import sh.SeekAction
import sh.ShareAction
import sh.VideoAction

class PlaybackProgressCollector(
    private val event: PlayerAction2,
    private val tracker: AnalyticsSink,
) {
    suspend fun collect(
        collector: FlowCollector<Any?>,
    ) {
        // The when is a statement, so an action matching no branch emits nothing.
        when (val playerProgressAction = event) {
            is PlaybackResumeAction -> collector.emit(PlaybackResumedEvent(playerProgressAction.value))
            is PlayEvent -> collector.emit(PlaybackStartedEvent(playerProgressAction.value))
            is PauseEvent -> collector.emit(ScreenEvent(playerProgressAction.value))
            is EndEvent -> collector.emit(PlaybackPausedEvent(playerProgressAction.value))
            is SeekAction -> collector.emit(
                SeekEvent(
                    seekAction = playerProgressAction.first,
                    id = playerProgressAction.second,
                ),
            )
            is PlaybackErrorAction -> collector.emit(
                PlaybackErrorEvent(
                    playbackError = playerProgressAction.first,
                    id = playerProgressAction.second,
                ),
            )
            is ShareAction -> collector.emit(ShareEvent(playerProgressAction.value))
            is VideoAction -> collector.emit(VideoEvent(playerProgressAction.value))
            is ProgressAction -> {
                val video = playerProgressAction
                val timeChange = tracker.timeChangeHolder
                // This is completion as a whole percent: for example, position 45 of duration 60
                // gives 75, which falls in bucket 75.
                val percentage = FloatMath.roundToInt((video.position / video.duration) * 100)
                // A percent above 100 or below 10 maps to null, meaning no bucket.
                val newBucket = when (percentage) {
                    in 100..100 -> AudioProgressBucket.AUDIO_BUCKET_100
                    in 90 until 100 -> AudioProgressBucket.AUDIO_BUCKET_90
                    in 75 until 90 -> AudioProgressBucket.AUDIO_BUCKET_75
                    in 50 until 75 -> AudioProgressBucket.AUDIO_BUCKET_50
                    in 25 until 50 -> AudioProgressBucket.AUDIO_BUCKET_25
                    in 10 until 25 -> AudioProgressBucket.AUDIO_BUCKET_10
                    else -> null
                }
                // Events fire only on bucket transitions, so repeated ticks in one bucket stay
                // silent, and a change to null resets the state without emitting.
                if (newBucket != timeChange.timeChangeListener) {
                    timeChange.timeChangeListener = newBucket
                    timeChange.timeChangeListener?.let {
                        collector.emit(AudioProgressEvent(video.position, it))
                    }
                }
                val current = video.position.toInt()
                // Each second is reported once even if several ticks fall in it, and second 0 is
                // skipped.
                if (current != timeChange.timeChangeEventControl.lastSecond && current % 30 == 0 && current != 0) {
                    timeChange.timeChangeEventControl.lastSecond = current
                    collector.emit(ProgressMilestoneEvent(video.position))
                }
            }
        }
    }
}
