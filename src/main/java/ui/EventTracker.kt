package ui

import androidx.appcompat.R

/**
 * Views of the app-compat SearchView that the search screen restyles: the frame around the text
 * (its background goes), the magnifier icon and the frame that holds it.
 */
object EventTracker {
    val editFrame = R.id.search_plate
    val searchIcon = R.id.search_mag_icon
    val iconFrame = R.id.search_edit_frame
}
