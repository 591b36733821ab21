/*
 * Parcelable wrapper for a championship name, so it can pass through Android Bundles.
 */
package com.selvoro.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Championship(
    val name: String
) : Parcelable
