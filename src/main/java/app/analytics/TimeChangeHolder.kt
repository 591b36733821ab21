package app.analytics

import com.selvoro.audiopubplayer.analytics.ga.GATimeChangeEventControl as TimeChangeEventControl
import com.selvoro.audiopubplayer.analytics.ga.model.AudioBucketValue as AudioProgressBucket

class TimeChangeHolder(
    val timeChangeEventControl: TimeChangeEventControl = TimeChangeEventControl()
) {
    /**
     * Null until assigned.
     */
    var timeChangeListener: AudioProgressBucket? = null
}
