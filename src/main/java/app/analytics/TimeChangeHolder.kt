package app.analytics

import tracking.AudioProgressBucket

class TimeChangeHolder(
    val timeChangeEventControl: TimeChangeEventControl
) {
    /**
     * Null until assigned.
     */
    var timeChangeListener: AudioProgressBucket? = null
}
