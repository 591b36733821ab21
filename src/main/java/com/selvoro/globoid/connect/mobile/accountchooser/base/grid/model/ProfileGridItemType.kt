package com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model

import com.selvoro.globoid.connect.R

/**
 * Kinds of entries in the profile grid, with the label shown under each profile.
 */
enum class ProfileGridItemType(val labelResource: Int) {
    SUBSCRIBER(R.string.profile_grid_item_subscriber_label),
    KID(R.string.profile_grid_item_kid_label),
    BUTTON(R.string.profile_grid_item_button_label)
}
