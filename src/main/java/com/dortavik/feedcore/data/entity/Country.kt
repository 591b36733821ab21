/*
 * Parcelable country record pairing a code and name with its Flag.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val code: String,
    val flag: Flag,
    val name: String
) : Parcelable
