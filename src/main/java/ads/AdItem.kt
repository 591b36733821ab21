package ads

import app.ui3.ParcelableInt

/**
 * An ad slot among the feed's items: the ad unit to load into it and its position in the list.
 */
class AdItem(
    id: Int,
    val adUnitId: String,
    val position: Int
) : ParcelableInt(id)

/** The ad pager's name for the same slot. */
typealias AdItem2 = AdItem
