/*
 * Parcelable country image record with a URL, name, animated marker, and optional rights holder
 * and type.
 */
package com.dortavik.feedcore.data.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySvg(
    val isAnimated: Boolean,
    val name: String,
    val rightsHolder: String?,
    val type: String?,
    val url: String
) : Parcelable
