package com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model

import android.net.Uri

/**
 * The account holder's own profile; [isSelected] when no kid profile is in use.
 */
class ProfileGridItemSubscriber(
    val name: String,
    val isSelected: Boolean,
    val photoURL: Uri?
) : ProfileGridItem(ProfileGridItemType.SUBSCRIBER)
