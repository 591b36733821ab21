package com.selvoro.globoid.connect.devices.settings.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Consent to the processing of personal data through a parent or legal responsible for minors
 *
 * @param enabled Whether the parental consent is enabled
 * @param minAge Minimum age to allow registration without parental consent
 * @param maxAgeForUnderage Maximum age for registration on not granting consent from your parents
 * @param minAgeForResponsible Minimum age for a responsible individual
 * @param daysToExpurge Days to delete account if registration not confirmed after consent request
 * @param minBirthDate Minimum births date
 */
@Keep
@Parcelize
internal data class ParentalConsentResponse(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("min_age") val minAge: Int,
    @SerializedName("max_age_for_underage") val maxAgeForUnderage: Int,
    @SerializedName("min_age_for_responsible") val minAgeForResponsible: Int,
    @SerializedName("days_to_expurge") val daysToExpurge: Int,
    @SerializedName("min_birth_date") val minBirthDate: String
) : Parcelable
