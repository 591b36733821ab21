package app.analytics

import com.selvoro.audiopubplayer.analytics.ga.model.AudioBucketValue as AudioProgressBucket

class TimeChangeHolder(
    val timeChangeEventControl: TimeChangeEventControl
) {
    /**
     * Null until assigned.
     */
    var timeChangeListener: AudioProgressBucket? = null
}
