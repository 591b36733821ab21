/*
 * Parcelable team reference by url and slug; shield may be null.
 */
package com.selvoro.core.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Team(
    var url: String,
    var slug: String,
    var shield: Shield?
) : Parcelable
