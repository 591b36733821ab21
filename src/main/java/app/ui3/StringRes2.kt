package app.ui3

import com.selvoro.ge.app.R

/** Texts of the shorts rail and of the native ads' sound toggle. */
object StringRes2 {
    val rail_default_title = R.string.shorts
    val durationMinutes = R.string.shorts_duration_minutes
    val durationSeconds = R.string.shorts_duration_seconds
    val muted_description = R.string.muted_description
    val unmuted_description = R.string.unmuted_description
}
