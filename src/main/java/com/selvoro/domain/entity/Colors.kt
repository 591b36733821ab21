/*
 * Parcelable holder of three color strings, any of which may be null.
 */
package com.selvoro.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Colors(
    val primary: String?,
    val secondary: String?,
    val tertiary: String?
) : Parcelable
