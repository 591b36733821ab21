package resources

import com.selvoro.ge.app.R

/** Labels of the favourites' sort options. */
object SortByNames {
    val saved = R.string.sort_by_saved
    val published = R.string.sort_by_published
}
