/*
 * Parcelable list of teams with an optional, nullable group name.
 */
package com.selvoro.core.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamGroup(
    var teams: List<Team>,
    var groupName: String?
) : Parcelable
