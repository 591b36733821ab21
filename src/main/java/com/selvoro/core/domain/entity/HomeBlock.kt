/*
 * Holds a section name, position and enabled flag; Parcelize generates the Parcelable code.
 */
package com.selvoro.core.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeBlock(
    val position: Int,
    val section: String,
    val enabled: Boolean
) : Parcelable
