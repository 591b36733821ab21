/*
 * Pairs a time-change control, a new GATimeChangeEventControl unless one is passed, with a bucket
 * value that starts null.
 */
package app.analytics

import com.selvoro.audiopubplayer.analytics.ga.GATimeChangeEventControl
import com.selvoro.audiopubplayer.analytics.ga.model.AudioBucketValue

class TimeChangeHolder(
    val timeChangeEventControl: GATimeChangeEventControl = GATimeChangeEventControl()
) {
    var timeChangeListener: AudioBucketValue? = null
}
