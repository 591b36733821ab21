/*
 * Parcelable through @Parcelize, so it can be passed in an Android Bundle; only videoUrl is
 * required.
 */
package com.selvoro.core.domain.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCommercialData(
    val adAccountId: String?,
    val adCmsId: String?,
    val adCustomData: String?,
    val adUnit: String?,
    val videoUrl: String
): Parcelable
