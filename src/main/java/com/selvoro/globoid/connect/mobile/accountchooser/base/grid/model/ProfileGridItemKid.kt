package com.selvoro.globoid.connect.mobile.accountchooser.base.grid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A kid profile of the account; [isSelected] when it is the profile in use.
 */
@Parcelize
class ProfileGridItemKid(
    val globoid: String,
    val name: String,
    val birthdate: String,
    val gender: String,
    val isSelected: Boolean = false
) : ProfileGridItem(ProfileGridItemType.KID), Parcelable
