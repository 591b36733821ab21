/*
 * Parcelable team with its id, display names, slug, abbreviation and badge string; gender defaults
 * to MALE when omitted.
 */
package com.selvoro.core.domain.entity.schedule

import android.os.Parcelable

import com.selvoro.core.domain.entity.Gender

import kotlinx.parcelize.Parcelize

@Parcelize
data class Team(
    val id: Int,
    val name: String,
    val popularName: String,
    val slug: String,
    val abbreviation: String,
    val badge: String,
    val gender: Gender = Gender.MALE,
) : Parcelable
